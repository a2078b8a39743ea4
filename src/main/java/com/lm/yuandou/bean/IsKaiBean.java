package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable holder whose eight private fields are reached only through getter and setter
 * pairs. There is no constructor logic, so every value starts at the Java default until a setter
 * runs.
 */
public class IsKaiBean implements Serializable {
    /**
     * is_kai is an int defaulting to 0. The other seven fields are Strings defaulting to null.
     */
    private int is_kai;
    private String is_kai_title;
    private String is_kai_info;
    private String is_kai_button;
    /**
     * is_kai_price and beans_price are Strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String is_kai_price;
    private String is_kai_note;
    private String beans_price;
    private String roomId;

    public int getIs_kai() {
        return is_kai;
    }

    /**
     * Each setter stores its argument unchanged, with no validation or range check.
     */
    public void setIs_kai(int is_kai) {
        this.is_kai = is_kai;
    }

    public String getIs_kai_title() {
        return is_kai_title;
    }

    public void setIs_kai_title(String is_kai_title) {
        this.is_kai_title = is_kai_title;
    }

    public String getIs_kai_info() {
        return is_kai_info;
    }

    public void setIs_kai_info(String is_kai_info) {
        this.is_kai_info = is_kai_info;
    }

    public String getIs_kai_button() {
        return is_kai_button;
    }

    public void setIs_kai_button(String is_kai_button) {
        this.is_kai_button = is_kai_button;
    }

    public String getIs_kai_price() {
        return is_kai_price;
    }

    public void setIs_kai_price(String is_kai_price) {
        this.is_kai_price = is_kai_price;
    }

    public String getIs_kai_note() {
        return is_kai_note;
    }

    public void setIs_kai_note(String is_kai_note) {
        this.is_kai_note = is_kai_note;
    }

    public String getBeans_price() {
        return beans_price;
    }

    public void setBeans_price(String beans_price) {
        this.beans_price = beans_price;
    }

    /**
     * roomId is a String and is returned as stored, so an unset value comes back as null.
     */
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
