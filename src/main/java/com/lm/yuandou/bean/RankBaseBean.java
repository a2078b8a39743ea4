/*
 * Holds a ranking response: status code, message and a list of RankBean rows, each giving a
 * member's id, nickname, avatar, experience, experience type and total.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class RankBaseBean implements Serializable {
    public int code;
    public String message;

    public List<RankBean> data;
    public class RankBean implements Serializable {
        public String memberId;
        public String nickName;
        public String experience;
        public int experience_type;
        public String image_head;
        public String total;
    }
}
