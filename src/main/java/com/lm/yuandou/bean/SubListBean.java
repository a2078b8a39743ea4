/*
 * Holds a counted list of members, each with avatar, nickname, an int member_type, member id and
 * an openid_wx string.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class SubListBean implements Serializable {
    public int count;

    public List<SubList> list;
    public class SubList implements Serializable{
        public String image_head;
        public String nickName;
        public int member_type;
        public String memberId;
        public String openid_wx;
    }
}
