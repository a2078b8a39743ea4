/*
 * Declares one callback through which a view receives its generic model.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;

public interface MyPowerView<T> extends BaseView {
    void model(T t);
}
