package com.lm.yuandou.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of Room/applyPay (paying to open a live room). need_online_pay 1: pay with alipay (order
 * string) or, when it is empty, with weixin; otherwise it is already paid (e.g. with yuandou).
 */
public class HostlBean implements Serializable {

    private int need_online_pay;
    private String alipay;
    private WeixinBean weixin;

    public int getNeed_online_pay() {
        return need_online_pay;
    }

    public String getAlipay() {
        return alipay;
    }

    public WeixinBean getWeixin() {
        return weixin;
    }

    public static class WeixinBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
