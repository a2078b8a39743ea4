package com.lm.yuandou.bean;

/**
 * EventBus message to close screens; TeenagerOpenActivity closes on "finish".
 */
public class FinishBean {

    private final String msg;

    public FinishBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
