/*
 * Holds a counted list of videos, each with id, cover image, an int play_count and an int goods
 * count.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class VideoMyBean implements Serializable {
    public int count;

    public List<VideoMy> list;
    public class VideoMy implements Serializable{
        public String videoId;
        public String video_img;
        public int play_count;
        public int goods;
    }
}
