package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable pair of lists, focus and friends. Their element types Focus and Friend have
 * identical fields but are distinct classes, so an entry of one can't go into the other's list.
 */
public class ContactBean implements Serializable {

    public List<Focus> focus;
    public List<Friend> friends;

    public class Focus implements Serializable {
        public String nickName;
        public String image_head;
        public String memberId;
    }

    public class Friend implements Serializable {
        public String nickName;
        public String image_head;
        public String memberId;
    }
}
