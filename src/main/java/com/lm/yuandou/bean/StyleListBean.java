/*
 * Same two fields as Style, except that styleId is a String rather than an int.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class StyleListBean implements Serializable{
    public String styleId;
    public String style_name;
}
