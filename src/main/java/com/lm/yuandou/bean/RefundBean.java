package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class RefundBean implements Serializable{
    public String list_img;
    public String productId;
    public String product_name;
    public String specs_name;
    /**
     * num and orders_total are Strings, so convert them before doing arithmetic.
     */
    public String num;
    public String orders_total;
    public String image_path;
    /** The picked file this upload answer is for; set by the presenter that uploaded it. */
    public String path;
    public List<String> reson;
}
