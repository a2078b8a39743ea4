/*
 * The single-model contract: one method through which an implementer receives a value of M.
 */
package com.lm.yuandou.view.base;

import com.lm.yuandou.base.BaseView;

public interface EntityView<M> extends BaseView {
    void model(M m);
}
