/*
 * Binds ShopMainBusinessActivity's merchant list RecyclerView and its SwipeRefreshLayout to their
 * fields, failing with the quoted field name if the layout lacks either id, and unbind sets both
 * fields to null.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class ShopMainBusinessActivity$$ViewBinder<T extends com.lm.yuandou.activity.ShopMainBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_shop_list, "field 'rvShopList'");
    target.rvShopList = finder.castView(view, R.id.rv_shop_list, "field 'rvShopList'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
  }

  @Override public void unbind(T target) {
    target.rvShopList = null;
    target.srl = null;
  }
}
