/*
 * Holds a store's profile as Strings: store and member ids, company and store names, trueName,
 * address, area, phone, send area, express and wallet.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class StoreInfoBean implements Serializable{
    public String storeId;
    public String company_name;
    public String store_img;
    public String trueName;
    public String address;
    public String store_name;
    public String area;
    public String tel;
    public String send_area;
    public String memberId;
    public String express;
    public String wallet;
}
