/*
 * An ArrayView for M items that also receives a list of ShopSearchBean through list.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.bean.ShopSearchBean;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public interface ShopSearchView<M> extends ArrayView<M> {
    void list(List<ShopSearchBean> data);
}
