/*
 * A Serializable page with cash_in and cash_out totals, an int count and a list of CashList
 * entries.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class CashListBean implements Serializable {

    /**
     * cash_in and cash_out are Strings, so any arithmetic on them needs parsing by the caller.
     */
    public String cash_in;
    public int count;
    public String cash_out;
    public List<CashList> list;

    public class CashList implements Serializable {

        /**
         * cash_type is an int and reads 0 when unset.
         */
        public int cash_type;
        public String amount;
        public String content;
        public String create_time;
        public String cashId;
    }
}
