/*
 * Adds an AboutBean payload in data to the code and message inherited from BaseBean.
 */
package com.lm.yuandou.bean;

public class AboutBaseBean extends BaseBean {

    public AboutBean data;

}
