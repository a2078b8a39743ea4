package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * Declares its own code and message and wraps a MusicListBean in data.
 */
public class MusicBaseBean implements Serializable {

    public int code;
    public MusicListBean data;
    public String message;
}
