/*
 * Holds a counted list of entries pairing a video's id, path and cover with a member's id, avatar
 * and nickname, plus a create_time String.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class ZanListBean implements Serializable{
    public int count;

    public List<ZanList> list;
    public class ZanList implements Serializable{
        public String videoId;
        public String video_path;
        public String video_img;
        public String memberId;
        public String image_head;
        public String nickName;
        public String create_time;
    }
}
