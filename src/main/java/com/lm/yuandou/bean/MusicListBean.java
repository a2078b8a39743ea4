package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable page made of an int count and a list of MusicList entries.
 */
public class MusicListBean implements Serializable {

    public int count;
    public List<MusicList> list;

    public class MusicList implements Serializable {

        public String path;
        public String name;
        public String musicId;
        public String singer;
        public String image;
        public String time;

        /**
         * Selection flag that starts false. Nothing in this class sets it.
         */
        public boolean is_choose = false;

    }
}
