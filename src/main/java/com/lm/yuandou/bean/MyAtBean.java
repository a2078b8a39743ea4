package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable pair of Strings, image_path and name.
 */
public class MyAtBean implements Serializable {

    public String image_path;
    public String name;
}
