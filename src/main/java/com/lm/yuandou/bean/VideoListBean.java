/*
 * Holds a counted page of videos; each VideoList entry carries the uploader's profile, member
 * type, distance, the video's title, cover and path, its music, a sale flag with product id, and
 * comment, like, share, collect and follow counts or flags.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {
    public int count;

    public List<VideoList> list;
    public class VideoList implements Serializable{
        public String videoId;
        public String image_head;
        public int member_type;
        public String memberId;
        public int distance;
        public String nickName;
        public String video_title;
        public String video_img;
        public String video_path;
        public String music_name;
        public String musicId;
        public String is_sell; //1:有销售商品
        public int comment;
        /**
         * Flags mix types: is_zan is a boolean, is_good, is_collect and is_focus are ints, and
         * is_sell is a String.
         */
        public boolean is_zan; //是否赞过
        public int goods = 0;
        public int is_good;
        public int share_count;

        public int is_collect;
        public int is_focus;
        public String productId;
    }
}
