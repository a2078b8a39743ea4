package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable page made of an int count and a list of OMList order entries.
 */
public class OMBean implements Serializable {

    public int count;
    public List<OMList> list;

    public class OMList implements Serializable {

        /**
         * order_status, refund_status, is_cancel, refund_type and num are ints that default to 0.
         * Money fields are Strings.
         */
        public int order_status;
        public String orderId;
        public String freight;
        public String create_time;
        public String list_img;
        public String productId;
        public String specs_name;
        public int refund_status;
        public int is_cancel;
        public int num;
        public String product_name;
        /**
         * orders_total and freight are Strings here but doubles in OrderInfoBean, so moving values
         * between the two needs parsing.
         */
        public String orders_total;
        public int refund_type;
        public String storeId;
        public String refund_courier_number;
        public String store_name;
    }
}
