/*
 * Adds to EntityView's single model callback a notice that a deletion succeeded, which carries no
 * data.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.view.base.EntityView;

public interface AddrView<M> extends EntityView<M> {

    void successDel();
}
