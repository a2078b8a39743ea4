package com.lm.yuandou.bean;

import java.io.Serializable;

public class ImgBean implements Serializable {

    /**
     * Holds a single image_path String, which is null until assigned.
     */
    public String image_path;
    /** The picked file this answer is for; set by the presenter that uploaded it. */
    public String path;

}
