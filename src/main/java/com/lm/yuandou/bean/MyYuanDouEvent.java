package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * An event holding beans and today_beans Strings, set by the constructor and exposed through
 * getters.
 */
public class MyYuanDouEvent implements Serializable {
    public String beans;
    public String today_beans;

    /**
     * Stores both arguments unchanged. The fields stay public and can be reassigned later.
     */
    public MyYuanDouEvent(String beans,String today_beans){
        this.beans = beans;
        this.today_beans = today_beans;
    }

    public String getBeans() {
        return beans;
    }

    public String getToday_beans() {
        return today_beans;
    }
}
