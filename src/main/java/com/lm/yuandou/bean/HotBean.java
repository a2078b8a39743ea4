package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable record with an is_select flag that starts false and three String fields.
 */
public class HotBean implements Serializable {
    public boolean is_select = false;
    public String price;
    public String plays;
    public String hours;
}
