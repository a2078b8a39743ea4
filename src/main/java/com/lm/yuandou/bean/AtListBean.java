/*
 * A Serializable page made of an int count and a list of AtList entries.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class AtListBean implements Serializable {

    public int count;
    public List<AtList> list;

    /**
     * Non-static inner class, so creating an AtList needs an enclosing AtListBean instance.
     */
    public class AtList implements Serializable {

        public String memberId;
        public String image_head;
        public String memberIds;
        /**
         * is_focus2 and is_focus are ints, so each reads 0 when unset.
         */
        public int is_focus2;
        public String nickName;
        public int is_focus;
    }
}
