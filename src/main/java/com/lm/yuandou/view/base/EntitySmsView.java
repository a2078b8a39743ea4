/*
 * A single-model view that also receives a verification notice carrying no data.
 */
package com.lm.yuandou.view.base;

import com.lm.yuandou.base.BaseView;

public interface EntitySmsView<M> extends BaseView {

    void verification();

    void model(M m);
}
