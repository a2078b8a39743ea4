/*
 * Every click goes through a debounced listener, so rapid repeated taps on tv_express or btn_ok
 * collapse into one call. btn_ok is looked up only to attach its listener and is not kept as a
 * field. unbind clears the two stored fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

/**
 * Binds the courier text and the number field of DeliverActivity; tv_express and btn_ok go to
 * onViewClicked.
 */
public class DeliverActivity$$ViewBinder<T extends DeliverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup feeds both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_express, "field 'mTvExpress' and method 'onViewClicked'");
    target.mTvExpress = finder.castView(view, R.id.tv_express, "field 'mTvExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'");
    target.mEtNum = finder.castView(view, R.id.et_num, "field 'mEtNum'");
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvExpress = null;
    target.mEtNum = null;
  }
}
