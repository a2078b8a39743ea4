/*
 * One recharge option pairing an amount and price as Strings; is_select starts false.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class Recharge implements Serializable{
    public String num;
    public String price;

    public boolean is_select = false;
}
