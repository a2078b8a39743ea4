/*
 * A Serializable page made of an int count and a list of ComList entries.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class ComListBean implements Serializable {

    public int count;
    public List<ComList> list;

    /**
     * Non-static inner class, so each ComList keeps a reference to an enclosing ComListBean. Every
     * field is a String.
     */
    public class ComList implements Serializable {

        public String memberId;
        public String nickName;
        public String create_time;
        public String videoId;
        public String video_img;
        public String image_head;
        public String content;
        public String video_path;
    }
}
