/*
 * Declares a view that receives a generic model, and a list of strings through collect.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;

import java.util.List;

public interface DetailView<T> extends BaseView {

    void model(T t);
    void collect(List<String> data);
}
