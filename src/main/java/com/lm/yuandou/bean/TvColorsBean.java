/*
 * Pairs a boxed Integer res with an is_choose flag that starts false; unboxing a null res throws
 * NullPointerException.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class TvColorsBean implements Serializable{
    public Integer res;
    public boolean is_choose = false;
}
