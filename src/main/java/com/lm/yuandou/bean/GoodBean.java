package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable pair made of an int is_good and a String flag.
 */
public class GoodBean implements Serializable {
    public int is_good;
    public String flag;
}
