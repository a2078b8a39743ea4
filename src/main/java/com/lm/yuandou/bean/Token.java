/*
 * Holds a single String token; it shares no fields with TokenBean.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class Token implements Serializable{
    public String token;
}
