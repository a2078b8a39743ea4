/*
 * A Serializable page of Com entries with four separate int counters: count, count1, count2 and
 * count3.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class ComBean implements Serializable {

    /**
     * count1, count3 and count2 are independent ints declared out of numeric order. Nothing here
     * ties them to count or to list size.
     */
    public int count1;
    public int count3;
    public int count2;
    public int count;
    public List<Com> list;

    public class Com implements Serializable {

        public String memberId;
        public String nickName;
        public String create_time;
        public int grade;
        public String image_head;
        public String commentId;
        public String orderId;
        public String content;
        /**
         * images is null, not empty, until it is assigned.
         */
        public List<String> images;
    }
}
