package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable page with String growth totals, an int count and a list of ListBean entries.
 */
public class MyPowerBean implements Serializable {

    public int count;
    public String growth;
    public String add_growth;
    public List<ListBean> list;

    /**
     * This ListBean is a different type from MyYuanDouBean.ListBean even though the names match.
     */
    public class ListBean implements Serializable {

        public String create_time;
        public String amount_type;
        public String content;
        public String growthId;
        public String amount;
    }
}
