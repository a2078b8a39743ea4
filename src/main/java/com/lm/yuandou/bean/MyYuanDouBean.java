package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable page with String beans totals, an int count and a list of ListBean entries.
 */
public class MyYuanDouBean implements Serializable {

    public int count;
    public String beans;
    public String today_beans;
    public List<ListBean> list;

    public class ListBean implements Serializable {

        /**
         * amount and amount_type are Strings, so callers parse them before any arithmetic.
         */
        public String amount;
        public String amount_type;
        public String create_time;
        public String content;
        public String beansId;
    }
}
