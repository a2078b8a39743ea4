/*
 * Holds a single String memberId and nothing else; it is Serializable.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class RegisterBean implements Serializable{
    public String memberId;
}
