/*
 * Holds a PK response: an int status code, a message, and a Pk payload with two room ids plus one
 * user's name, nickname and avatar.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class PkBean implements Serializable{
    public int code;
    public String message;

    public Pk data;

    public class Pk implements Serializable{
        public String roomId1;
        public String roomId2;
        public String name;
        public String image_head;
        public String nickName;
    }
}
