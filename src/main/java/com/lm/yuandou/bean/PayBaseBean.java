package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * Declares its own code and message and wraps a PayBean in data.
 */
public class PayBaseBean implements Serializable {

    public int code;
    public PayBean data;
    public String message;
}
