package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable order detail payload with public fields, a nested TuiAdd address and a list of
 * refund image Strings.
 */
public class OrderInfoBean implements Serializable {

    public String leave_word;
    public String list_img;
    /**
     * freight and orders_total are doubles, while num is a String.
     */
    public double freight;
    public String order_number;
    public String product_name;
    public String tel;
    public String specs_name;
    public String trueName;
    public String area;
    public String productId;
    public String num;
    public double orders_total;
    public String memberId;
    public int pay_method;
    public String orderId;
    public String address;
    public String addressId;
    public String create_time;


    /**
     * is_cancel and order_status are Strings here, unlike the ints of the same names in OMBean.
     */
    public String is_cancel;
    public String order_status;
    public TuiAdd tui_address;
    public int refund_type;
    public String refund_reason;
    public String refund_apply_time;
    /**
     * The name contains a double underscore, so any name-based mapping must match it exactly.
     */
    public String refund_end__time;
    public String refund_word;
    public String refund_company_name;
    public String refund_courier_number;
    /**
     * refund_images is null, not empty, until it is assigned.
     */
    public List<String> refund_images;

    public String company_name;
    public String courier_number;

    /**
     * refund_status and refund_type are ints and default to 0.
     */
    public int refund_status;
    public String refund_number;


    /**
     * Non-static inner class, so a TuiAdd keeps a reference to its enclosing OrderInfoBean.
     */
    public class TuiAdd implements Serializable {
        public String trueName;
        public String tel;
        public String address;
        public String area;
    }
}
