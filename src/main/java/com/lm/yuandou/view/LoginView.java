/*
 * Declares a view that receives a generic model, a TokenBean, and a verification notice that
 * carries no data.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.TokenBean;

public interface LoginView<T> extends BaseView {

    void  model(T t);
    void  success(TokenBean data);
    void  verification();
}
