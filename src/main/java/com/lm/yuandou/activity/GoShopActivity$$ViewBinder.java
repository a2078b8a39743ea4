/*
 * Binds the shop-opening screen's web view field and sends clicks on bt_ok to onViewClicked, which
 * takes no view argument. bt_ok is looked up only to attach its listener, so unbind has just
 * mWebView to clear.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class GoShopActivity$$ViewBinder<T extends GoShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
