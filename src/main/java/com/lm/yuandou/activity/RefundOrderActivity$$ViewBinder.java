/*
 * Binds the refund-order screen. bind finds each view in source, stores ten display views and two
 * action buttons in RefundOrderActivity's fields, and gives both buttons a debounced listener that
 * calls onViewClicked with the pressed view. A missing view makes bind fail with the field name in
 * the message. unbind nulls all twelve fields but leaves the listeners on the views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

/**
 * Binds the order and refund texts of RefundOrderActivity; btn_agree and btn_refuse go to
 * onViewClicked.
 */
public class RefundOrderActivity$$ViewBinder<T extends RefundOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ten display views, from iv_pic to tv_express, are only stored; no click handling is
    // attached to them.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvSpecs = finder.castView(view, R.id.tv_specs, "field 'mTvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_refund_type, "field 'mTvRefundType'");
    target.mTvRefundType = finder.castView(view, R.id.tv_refund_type, "field 'mTvRefundType'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.tv_word, "field 'mTvWord'");
    target.mTvWord = finder.castView(view, R.id.tv_word, "field 'mTvWord'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'mTvExpress'");
    target.mTvExpress = finder.castView(view, R.id.tv_express, "field 'mTvExpress'");
    // Both buttons reach the same onViewClicked, which receives the pressed view and so can tell
    // agree from refuse by its id.
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree' and method 'onViewClicked'");
    target.mBtnAgree = finder.castView(view, R.id.btn_agree, "field 'mBtnAgree'");
    // The listener is debounced, so a rapid second tap that arrives before the first has been
    // handled does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_refuse gets its own listener instance, set up the same way as btn_agree's.
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse' and method 'onViewClicked'");
    target.mBtnRefuse = finder.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; the buttons' listeners still
   * hold target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mTvRefundType = null;
    target.mTvReason = null;
    target.mTvWord = null;
    target.mTvTime = null;
    target.mTvExpress = null;
    target.mBtnAgree = null;
    target.mBtnRefuse = null;
  }
}
