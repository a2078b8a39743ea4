/*
 * Holds a resource, its text and an int style id, all set together.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class TvParamsBean implements Serializable{
    public Integer res;
    public String content;
    public int styleId;

    /**
     * As the only constructor it replaces the default one, so every instance needs all three
     * values.
     */
    public TvParamsBean(Integer res, String content, int styleId) {
        this.res = res;
        this.styleId = styleId;
        this.content = content;
    }
}
