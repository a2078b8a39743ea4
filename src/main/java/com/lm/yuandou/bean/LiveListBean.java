package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable listing payload with an int count and lists of Tui, Lists and Style entries, each
 * null until assigned.
 */
public class LiveListBean implements Serializable {

    public int count;
    public List<Tui> tui;
    public List<Lists> list;
    public List<Style> style;

    /**
     * Lists and Tui are non-static inner classes, so each keeps a reference to an enclosing
     * LiveListBean.
     */
    public class Lists implements Serializable {

        public String city;
        public String image_path;
        public String roomId;
        /**
         * member_num is the only int in an entry and reads 0 when unset.
         */
        public int member_num;
        public String name;
    }

    /**
     * This Tui is a different type from GoodDetailBean.Tui despite the shared name.
     */
    public class Tui implements Serializable {

        public String image_path;
        public String name;
        public String roomId;
    }

}
