package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable pair of Strings, styleId and style_name.
 */
public class Musics implements Serializable {
    public String styleId;
    public String style_name;
}
