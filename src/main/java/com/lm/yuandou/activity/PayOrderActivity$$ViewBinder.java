/*
 * Binds PayOrderActivity's name and total text views and its WeChat and Alipay option layouts.
 * ll_wx, ll_zfb and bt_ok each get a debounced listener that calls onViewClicked with the clicked
 * view. Every lookup is required, so a layout missing any of these ids fails at bind time with a
 * message naming the field or method.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class PayOrderActivity$$ViewBinder<T extends com.lm.yuandou.activity.PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    // ll_wx both fills a field and acts as a click source, so its label names both; ll_zfb below
    // is bound the same way.
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'mLlWx' and method 'onViewClicked'");
    target.mLlWx = finder.castView(view, R.id.ll_wx, "field 'mLlWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'mLlZfb' and method 'onViewClicked'");
    target.mLlZfb = finder.castView(view, R.id.ll_zfb, "field 'mLlZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.mTvName = null;
    target.mTvTotal = null;
    // Only the four fields are cleared; the listeners stay attached to their views.
    target.mLlWx = null;
    target.mLlZfb = null;
  }
}
