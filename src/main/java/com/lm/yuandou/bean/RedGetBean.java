/*
 * Wraps a single String amount inside a BaseBean response.
 */
package com.lm.yuandou.bean;

public class RedGetBean extends BaseBean {
    public RedGetData data;

    public class RedGetData extends BaseBean{
        public String amount;
    }
}
