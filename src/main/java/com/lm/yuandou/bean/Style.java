/*
 * Pairs an int styleId with its style name; StyleListBean holds the same pair with a String id.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class Style implements Serializable{
    public int styleId;  //风格Id
    public String style_name;  //风格名称
}
