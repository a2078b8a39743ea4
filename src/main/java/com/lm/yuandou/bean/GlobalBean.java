package com.lm.yuandou.bean;

/**
 * A plain holder with private zhuan_reward and zhuan_time, reachable only through getter and
 * setter pairs. It is not Serializable.
 */
public class GlobalBean {

    /**
     * Both values are Strings with no parsing or checks. Setters store what they are given,
     * including null.
     */
    private String zhuan_reward;
    private String zhuan_time;

    public String getZhuan_time() {
        return zhuan_time;
    }

    public void setZhuan_time(String zhuan_time) {
        this.zhuan_time = zhuan_time;
    }

    public String getZhuan_reward() {
        return zhuan_reward;
    }

    public void setZhuan_reward(String zhuan_reward) {
        this.zhuan_reward = zhuan_reward;
    }
}
