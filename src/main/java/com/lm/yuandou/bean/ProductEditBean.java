/*
 * Holds a counted list of products for editing, one EditBean each with price, recommend flag,
 * stock, sales count and shelf status.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class ProductEditBean implements Serializable{
    public List<EditBean> list;
    public int count;

    public class EditBean implements Serializable{
        public String productId; // 商品id
        public String product_name;// 商品名称
        public String list_img;// 商品列表图片
        public String sell_price;// 销售价格
        public int recommend;// 是否推荐
        /**
         * store_count is a String while sell_count is an int, so stock must be parsed before any
         * arithmetic.
         */
        public String store_count;// 库存
        public int sell_count;// 销售数量
        public int status;// 状态：0-上架,1-仓库,2-摇晃
        public int is_sell;// 0：否，1：是
    }
}
