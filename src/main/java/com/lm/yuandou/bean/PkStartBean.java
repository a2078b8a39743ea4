/*
 * Inside this class the nested PkBean hides the top-level PkBean, so data carries only a long
 * stop_time.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class PkStartBean implements Serializable{
    public int code;
    public String message;
    
    public PkBean data;

    public class PkBean implements Serializable{
        public long stop_time;
    }
}
