/*
 * A Serializable holder of public fields for one about payload. It has no behavior, so callers
 * read and write the fields directly.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class AboutBean implements Serializable {

    public String experience1;
    public String experience3;
    public String experience2;

    public String tui_price;
    public String wallet_price;
    public String tel;
    public String store_price;

    public String regist_give;
    /**
     * sell_price and storeId are ints, so an unset value reads as 0 rather than null.
     */
    public int sell_price;
    public String product_name;
    public String list_img;
    public int storeId;
    public String buy_amount;

}
