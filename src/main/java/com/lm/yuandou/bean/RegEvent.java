package com.lm.yuandou.bean;

/**
 * EventBus message with a tag and a value, e.g. ("teenager", "1") when teenager mode is on.
 */
public class RegEvent {

    private final String tag;
    private final String value;

    public RegEvent(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
