package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * Answer of User/addcheck3 (paying the real-name check fee): like PayBean, an Alipay order
 * string or the WeChat PayReq fields.
 */
public class RealNameBean implements Serializable {

    public String alipay;
    public PayBean.WxInfo weixin;
}
