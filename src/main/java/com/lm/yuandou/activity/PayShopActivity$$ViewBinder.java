/*
 * Wires PayShopActivity to its layout. bind looks up each view in source, stores the fee text and
 * both pay-method boxes in the activity's fields, and points clicks on the boxes and on bt_ok at
 * onViewClicked. bind must run before the activity reads those fields. unbind nulls the three
 * fields but leaves the listeners on the views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

/**
 * Binds the fee text and the two pay-method boxes of PayShopActivity; the boxes and bt_ok go to
 * onViewClicked.
 */
public class PayShopActivity$$ViewBinder<T extends PayShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The description string only feeds the error ButterKnife raises when cb_wx is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.cb_wx, "field 'mCbWx' and method 'onViewClicked'");
    target.mCbWx = finder.castView(view, R.id.cb_wx, "field 'mCbWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_zfb, "field 'mCbZfb' and method 'onViewClicked'");
    target.mCbZfb = finder.castView(view, R.id.cb_zfb, "field 'mCbZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_ok gets a listener but no field, because the activity never reads this view directly.
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvMoney = null;
    target.mCbWx = null;
    target.mCbZfb = null;
  }
}
