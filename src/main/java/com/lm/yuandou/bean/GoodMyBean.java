package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable page made of an int count and a list of GoodMy entries.
 */
public class GoodMyBean implements Serializable {

    public int count;
    public List<GoodMy> list;

    public class GoodMy implements Serializable {

        public String list_img;
        public String product_name;
        public String productId;
        /**
         * looks and sell_price are Strings, so any numeric use needs parsing.
         */
        public String looks;
        public String sell_price;

    }
}
