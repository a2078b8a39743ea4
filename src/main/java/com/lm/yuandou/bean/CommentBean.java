package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares its own code and message instead of extending BaseBean. The data field is a Comment
 * that holds count and a list of CommentList.
 */
public class CommentBean implements Serializable {

    public int code;
    public Comment data;
    public String message;

    public class Comment implements Serializable {

        public int count;
        public List<CommentList> list;
    }

    /**
     * CommentList is a sibling inner class of CommentBean, not nested inside Comment, even though
     * Comment.list holds it.
     */
    public class CommentList implements Serializable {

        public String create_time;
        public String memberId;
        public String nickName;
        public String commentId;
        public int is_good;
        public String videoId;
        public String image_head;
        public String content;
        /**
         * goods and is_good are ints and default to 0.
         */
        public int goods;
    }
}
