/*
 * Holds a counted list of search results, each with a user's avatar, nickname, member id and an
 * int follow flag.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class SearchListBean implements Serializable{
    public int count;

    public List<SearchList> list;
    public class SearchList implements Serializable{
        public String image_head;
        public String nickName;
        public String memberId;
        public int is_focus;
    }
}
