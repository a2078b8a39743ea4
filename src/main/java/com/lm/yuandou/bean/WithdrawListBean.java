package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawListBean implements Serializable{
    /**
     * code 999
     * message OK
     * data object
     * count 5
     * list array
     * expendId 2 提现记录ID
     * amount 100 申请金额
     * create_time
     * status 1 1：申请中 2：已放款 3：拒绝放款
     */

    public int count;
    public List<WithdrawList> list;
    public class WithdrawList implements Serializable{
        public String expendId;
        /**
         * amount is a String, so parse it before summing.
         */
        public String amount;
        public String create_time;
        /**
         * The listed states are 1, 2 and 3, and an unset int reads 0, matching none of them.
         */
        public int status;
    }
}
