/*
 * Holds a single String store_img, the only field in this Serializable bean.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;

public class StoreImgBean implements Serializable{
    public String store_img;
}
