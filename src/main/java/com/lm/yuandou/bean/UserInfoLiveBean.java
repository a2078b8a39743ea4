/*
 * Wraps a MyBean payload with an int status code and a message.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class UserInfoLiveBean implements Serializable{
    public int code;
    public String message;
    public MyBean data;
}
