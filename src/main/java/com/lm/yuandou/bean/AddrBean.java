package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable address record whose public fields callers set and read directly.
 */
public class AddrBean implements Serializable {
    public String addressId;
    public String trueName;
    public String tel;
    public String address;
    public String area;
    public int is_default;

    /**
     * Selection flag that stays false until a caller sets it. It is separate from the int
     * is_default.
     */
    public boolean is_choose = false;

}
