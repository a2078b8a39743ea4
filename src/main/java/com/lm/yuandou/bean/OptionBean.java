package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable holder of eight String fields, each null until set.
 */
public class OptionBean implements Serializable {

    public String skill;
    public String skill_intro;
    public String card_head;
    public String card_frond;
    public String card_reverse;
    public String card;
    public String video_path;
    public String trueName;
}
