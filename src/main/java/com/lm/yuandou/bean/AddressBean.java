/*
 * A Serializable holder of one recordId string, which is null until it is set.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public String recordId;

}
