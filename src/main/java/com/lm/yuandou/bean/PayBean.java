package com.lm.yuandou.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payment order from the pay endpoints. A non-empty alipay (the order string for the Alipay SDK)
 * selects Alipay; otherwise weixin holds the WeChat PayReq fields.
 */
public class PayBean implements Serializable {

    public String alipay;
    public WxInfo weixin;

    public static class WxInfo implements Serializable {
        public String appid;
        public String partnerid;
        public String prepayid;
        /** WeChat names this field "package", a Java keyword. */
        @SerializedName(value = "package", alternate = {"packages"})
        public String packages;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
