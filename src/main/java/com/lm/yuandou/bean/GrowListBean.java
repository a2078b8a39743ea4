package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable page made of an int count and a list of GrowList entries.
 */
public class GrowListBean implements Serializable {

    public int count;
    public List<GrowList> list;

    public class GrowList implements Serializable {

        /**
         * num is a String, not a number type.
         */
        public String num;
        public String create_time;
        public String experiencelistId;
        public String content;
    }
}
