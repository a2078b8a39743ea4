/*
 * A Serializable page made of an int count and a list of AttList entries, each a flat set of
 * public fields.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class AttListBean implements Serializable {

    public int count;
    public List<AttList> list;

    /**
     * Non-static inner class: each AttList holds a reference to an enclosing AttListBean, and Java
     * serialization of an entry also writes that enclosing object.
     */
    public class AttList implements Serializable {

        public String city;
        /**
         * Counters and is_ fields are ints and default to 0. Ids, paths and times are Strings and
         * default to null.
         */
        public int comment_count;
        public String memberId;
        public String newsId;
        public int is_good;
        public String video_title;
        public String nickName;
        public String videoId;
        public int member_type;
        public int good_count;
        public String video_img;
        public String create_time;
        public int is_collect;
        public int is_sell;
        public int is_focus;
        public String video_path;
        public String image_head;
        public int share_count;
        /**
         * videoIds sits beside videoId as a separate String, so setting one leaves the other
         * unchanged.
         */
        public String videoIds;
        public String productId;
    }
}
