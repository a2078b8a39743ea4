/*
 * Wraps a TokenBean payload, which carries chat and app update settings, with a status code and
 * message.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class TokBean implements Serializable{
    public int code;
    public String message;
    public TokenBean data;
}
