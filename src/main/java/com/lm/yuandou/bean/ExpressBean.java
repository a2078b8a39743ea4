package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable pair of Strings, expressId and company_name.
 */
public class ExpressBean implements Serializable {

    public String expressId;
    public String company_name;

}
