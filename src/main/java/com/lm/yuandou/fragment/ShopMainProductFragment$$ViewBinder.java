/*
 * ButterKnife binder for ShopMainProductFragment: bind finds the required rv_shop_list view in
 * source, casts it to RecyclerView and stores it in rvShopList.
 */
package com.lm.yuandou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class ShopMainProductFragment$$ViewBinder<T extends ShopMainProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_shop_list, "field 'rvShopList'");
    target.rvShopList = (RecyclerView) finder.castView(view, R.id.rv_shop_list, "field 'rvShopList'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view reference so the fragment no longer holds the RecyclerView.
    target.rvShopList = null;
  }
}
