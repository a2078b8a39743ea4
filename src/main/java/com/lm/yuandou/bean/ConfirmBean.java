package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable confirmation payload that mixes String, double and int fields for a single item
 * and address.
 */
public class ConfirmBean implements Serializable {

    public String tel;
    public String store_count;
    public String list_img;
    public String product_name;
    public String storeId;
    public String address;
    public String specs_name;
    public String total;
    public String addressId;
    public String specsId;
    public String trueName;
    /**
     * freight and sell_price are doubles while total is a String, so any sum of them is left to
     * callers.
     */
    public double freight;
    public String area;
    public String productId;
    public double sell_price;
    /**
     * num is an int, while store_count above is a String.
     */
    public int num;

}
