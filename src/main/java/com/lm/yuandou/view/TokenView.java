/*
 * Declares a view that receives a generic model, and a MyBean through success.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.MyBean;

public interface TokenView<T> extends BaseView {
    void  model(T m);
    void  success(MyBean data);


}
