/*
 * Declares a view that receives a generic model and an AboutBean, with the same shape as
 * AboutView.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.AboutBean;

public interface OpenView<T> extends BaseView {
    void  model(T t);
    void  success(AboutBean data);
}
