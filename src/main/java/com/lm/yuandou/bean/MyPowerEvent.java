package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * An event holding growth and add_growth Strings, set once by the constructor and exposed through
 * getters.
 */
public class MyPowerEvent implements Serializable {
    public String growth;
    public String add_growth;

    /**
     * Stores both arguments as given, with no parsing or null check.
     */
    public MyPowerEvent(String growth,String add_growth){
        this.growth = growth;
        this.add_growth = add_growth;
    }

    public String getGrowth() {
        return growth;
    }

    public String getAdd_growth() {
        return add_growth;
    }
}
