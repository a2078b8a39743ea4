/*
 * Declares a view that receives a generic model and a PayBean. fail has an empty default body, so
 * overriding it is optional.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.PayBean;

public interface PayView<T> extends BaseView {

    void model(T data);
    void success(PayBean data);
    default void fail(){

    }
}
