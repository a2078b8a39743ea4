package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * Declares its own code and message and wraps a Download whose only field is video_path.
 */
public class DownloadBean implements Serializable {

    public int code;
    public Download data;
    public String message;

    public class Download implements Serializable {

        public String video_path;
    }
}
