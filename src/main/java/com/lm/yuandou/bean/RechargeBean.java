/*
 * Holds the wallet value and int wallet_price together with the list of Recharge options.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class RechargeBean implements Serializable{
    public String wallet;
    public int wallet_price;

    public List<Recharge> list;
}
