package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable set of five int settings plus an is_front flag, filled by its one constructor.
 * The fields stay public and mutable afterwards.
 */
public class BeautyBean implements Serializable{

    public int beauty;
    public int bigEye;
    public int faceLift;
    public int white;
    public int filter;
    public boolean is_front;

    /**
     * Stores each argument unchanged with no range check. All five ints share a type, so callers
     * must keep the order beauty, bigEye, faceLift, white, filter.
     */
    public BeautyBean(int beauty,int bigEye,int faceLift,int white,int filter,boolean is_front){
        this.beauty = beauty;
        this.bigEye = bigEye;
        this.faceLift = faceLift;
        this.white = white;
        this.filter = filter;
        this.is_front = is_front;
    }

}
