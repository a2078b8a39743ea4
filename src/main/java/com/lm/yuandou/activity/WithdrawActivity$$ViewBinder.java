/*
 * Binds WithdrawActivity's balance text and two channel rows from a layout source. Clicks on both
 * rows and on the edit view go to the single onViewClicked(View) handler, which receives the
 * clicked view so the target can tell them apart by id. Each listener is debounced. unbind nulls
 * the three fields but leaves the listeners attached.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class WithdrawActivity$$ViewBinder<T extends com.lm.yuandou.activity.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    // One lookup serves both the field and the listener; the description names both uses so a
    // missing id reports which binding failed.
    view = finder.findRequiredView(source, R.id.miv_alipay, "field 'mTvAlipay' and method 'onViewClicked'");
    target.mTvAlipay = finder.castView(view, R.id.miv_alipay, "field 'mTvAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = finder.castView(view, R.id.miv_wechat, "field 'mTvWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_edit gets a listener but no field, so unbind clears nothing for it.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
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
    target.mTvAlipay = null;
    target.mTvWechat = null;
  }
}
