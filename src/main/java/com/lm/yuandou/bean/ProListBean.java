/*
 * Holds a product list: a total count, the owner's Info (avatar, nickname, member and store ids as
 * Strings) and one ProList entry per product.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class ProListBean implements Serializable{
    public int count;
    public Info info;

    public List<ProList> list;

    public class Info implements Serializable{
        public String image_head;
        public String nickName;
        public String memberId;
        public String storeId;
    }

    public class ProList implements Serializable{
        public String list_img;
        /**
         * Starts false on each new instance, so every item is unchecked until code sets it.
         */
        public boolean is_check = false;
        public String productId;
        public String product_name;
        public String sell_price;
    }
}
