/*
 * Wraps a RechargeBean payload with an int status code and a message.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class RechargeBaseBean implements Serializable{
    public int code;
    public String message;

    public RechargeBean data;
}
