/*
 * Binds PayHostlActivity's three payment-method checkboxes and three text views. It sends clicks
 * on the checkboxes and on the confirm button to the activity's single onViewClicked. bt_ok is
 * looked up only to attach a listener and has no field. unbind clears the six fields that bind
 * set.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class PayHostlActivity$$ViewBinder<T extends com.lm.yuandou.activity.PayHostlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A CheckBox toggles itself before click listeners run, so by the time onViewClicked receives
    // this click the box already shows its new state.
    view = finder.findRequiredView(source, R.id.cb_wx, "field 'mCbWx' and method 'onViewClicked'");
    target.mCbWx = finder.castView(view, R.id.cb_wx, "field 'mCbWx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_zfb, "field 'mCbZfb' and method 'onViewClicked'");
    target.mCbZfb = finder.castView(view, R.id.cb_zfb, "field 'mCbZfb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_yuandou, "field 'mCbYuanDou' and method 'onViewClicked'");
    target.mCbYuanDou = finder.castView(view, R.id.cb_yuandou, "field 'mCbYuanDou'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_des, "field 'tvPayDes'");
    target.tvPayDes = finder.castView(view, R.id.tv_pay_des, "field 'tvPayDes'");
    view = finder.findRequiredView(source, R.id.tv_dou, "field 'tvDou'");
    target.tvDou = finder.castView(view, R.id.tv_dou, "field 'tvDou'");
    // bt_ok is needed only for its click, so if it is missing the error names the method rather
    // than a field.
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the six fields set in bind; bt_ok has no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.mCbWx = null;
    target.mCbZfb = null;
    target.mCbYuanDou = null;
    target.mTvMoney = null;
    target.tvPayDes = null;
    target.tvDou = null;
  }
}
