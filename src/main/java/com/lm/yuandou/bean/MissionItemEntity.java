package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable item with seven private String fields behind getter and setter pairs, so each
 * reads null until its setter runs.
 */
public class MissionItemEntity implements Serializable {
    private String id;
    private String ticket_name;
    private String img;
    private String second_name;
    private String period;
    private String production;
    /**
     * button_type is a String, so callers compare it as text rather than as a number.
     */
    private String button_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSecond_name() {
        return second_name;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public String getButton_type() {
        return button_type;
    }

    public void setButton_type(String button_type) {
        // Setters store their argument unchanged, with no validation.
        this.button_type = button_type;
    }
}
