package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable page made of an int count and a list of FanList entries.
 */
public class FanListBean implements Serializable {

    public int count;
    public List<FanList> list;

    public class FanList implements Serializable {

        public String memberId;
        public String nickName;
        public String image_head;
        /**
         * is_focus is a String here, unlike the int is_focus in AtListBean and AttListBean.
         */
        public String is_focus;
    }
}
