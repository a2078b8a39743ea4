package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable record with sell_price as a double and store_count as an int, where
 * GoodDetailBean.Specs keeps both as Strings.
 */
public class FormatBean implements Serializable {

    public double sell_price;
    public String specs_name;
    public String specsId;
    public int store_count;

}
