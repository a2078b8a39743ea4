package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * Answer of User/addcheck2: the fee for the real-name check. certId names the check to pay for
 * (sent back to User/addcheck3), price is the amount.
 */
public class RealBean implements Serializable {

    public String certId;
    public String price;
}
