package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * Its field names start with a capital letter, so any name-based mapping has to use that exact
 * case.
 */
public class ExpInfoBean implements Serializable {

    public String AcceptStation;
    public String AcceptTime;

}
