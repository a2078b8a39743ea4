/*
 * Holds a response with status code, message and a NowBean giving a room's id, rank number and
 * room wallet total, all as Strings.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class RightNowBean implements Serializable {
    public int code;
    public String message;

    public NowBean data;
    public class NowBean implements Serializable {
        public String ranknumber;
        public String roomId;
        public String room_wallet;
    }
}
