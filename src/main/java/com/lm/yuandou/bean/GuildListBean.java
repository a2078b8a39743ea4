package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable page made of an int count and a list of GuildList entries.
 */
public class GuildListBean implements Serializable {

    public int count;
    public List<GuildList> list;

    public class GuildList implements Serializable {

        /**
         * is_in is an int and reads 0 when unset.
         */
        public int is_in;
        public String name;
        public String guildId;
    }
}
