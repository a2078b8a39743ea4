package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * Declares its own code and message instead of extending BaseBean and wraps a MyBean in data.
 */
public class MyBaseBean implements Serializable {
    public int code;
    public MyBean data;
    public String message;
}
