/*
 * A plain holder for one level entry, with private fields behind getters and setters. It is not
 * Serializable.
 */
package com.lm.yuandou.bean;

import java.util.List;

/**
 * 等级数据
 */

public class LevelBean {
    private String levelId;
    private String level_name;
    private String show_img;
    /**
     * is_reach is an int and reads 0 until set.
     */
    private int is_reach;
    /**
     * data holds Strings and is null until setData is called.
     */
    private List<String> data;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }

    public int getIs_reach() {
        return is_reach;
    }

    public void setIs_reach(int is_reach) {
        this.is_reach = is_reach;
    }

    /**
     * Returns the stored list itself, so changes made through the result also change this bean.
     */
    public List<String> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setData(List<String> data) {
        this.data = data;
    }
}
