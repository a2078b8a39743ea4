package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares its own code and message. Its data is a list of Gift entries, each with a String price
 * and a client-side choice flag.
 */
public class GiftBean implements Serializable {

    public int code;
    public String message;
    public List<Gift> data;

    public class Gift implements Serializable {

        public String image;
        public String name;
        public String giftId;
        public String beans;
        public String poundage;
        public String price;
        public String sendType;

        /**
         * Starts false. Nothing in this class changes it.
         */
        public boolean is_choose = false;

        /**
         * Every Gift built through this constructor starts with sendType "1" until it is
         * overwritten. The other String fields start null.
         */
        public Gift() {
            this.sendType = "1";
        }

    }
}
