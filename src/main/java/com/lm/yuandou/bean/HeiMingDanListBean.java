/*
 * Holds the blocked-member list: a count and one entry per member with an id, head-picture path
 * and nickname. It has only getters, so its values come from whatever fills the fields when the
 * answer is read.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of User/blackList: the members this user has blocked.
 */
public class HeiMingDanListBean implements Serializable {

    private int count;
    /**
     * Stays null when nothing filled it, so callers should check before iterating.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One blocked member.
     */
    public static class ListBean implements Serializable {
        private String memberId;
        private String image_head;
        private String nickName;

        public String getMemberId() {
            return memberId;
        }

        public String getImage_head() {
            return image_head;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
