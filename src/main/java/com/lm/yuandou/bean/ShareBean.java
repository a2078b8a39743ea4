/*
 * Holds an int resId and a String name; they stay 0 and null until assigned.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class ShareBean implements Serializable{
    public int resId;
    public String name;
}
