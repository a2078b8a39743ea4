/*
 * Holds a gift-sending response: status code, message and a Wallet giving beans, poundage and
 * wallet values as Strings.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class SendGiftsBean implements Serializable {
    public int code;
    public String message;

    public Wallet data;
    public class Wallet implements Serializable{
        public String beans;
        public String poundage;
        public String wallet;
    }
}
