/*
 * An EntityView whose model is a List of T. notify takes a list argument, so it overloads
 * Object.notify() rather than overriding it, and receives SecondBean entries.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.bean.ProductCategoryBeen;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

public interface ShopCategoryView<T> extends EntityView<List<T>> {
    void notify(List<ProductCategoryBeen.SecondBean> data);
}
