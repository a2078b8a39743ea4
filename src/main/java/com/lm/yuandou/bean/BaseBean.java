/*
 * A common base with an int code and a String message. AboutBaseBean extends it to add a typed
 * data field.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public int code;
    public String message;
}
