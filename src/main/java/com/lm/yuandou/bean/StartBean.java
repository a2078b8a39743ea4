/*
 * Holds a single String pushUrl, the only field in this Serializable bean.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class StartBean implements Serializable{
    public String pushUrl;
}
