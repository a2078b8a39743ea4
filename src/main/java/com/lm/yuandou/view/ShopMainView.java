/*
 * Adds no members of its own; it is EntityView, with a single model callback for T.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.view.base.EntityView;

public interface ShopMainView<T> extends EntityView<T> {
}
