/*
 * Binds ApplyRefundActivity's refund form. The product picture, name, specs, count and amount
 * views, the reason wheel, the note and phone inputs and the voucher image list are looked up by
 * id and cast to their field types. iv_upload and btn_ok both call the same onViewClicked, which
 * tells them apart by the view's id. unbind nulls the nine fields and leaves the listeners on the
 * views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class ApplyRefundActivity$$ViewBinder<T extends com.lm.yuandou.activity.ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, and castView throws when the view's class does
    // not match the field; wp_reason, for example, must be a WheelPicker.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvSpecs = finder.castView(view, R.id.tv_specs, "field 'mTvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.wp_reason, "field 'mWpReason'");
    target.mWpReason = finder.castView(view, R.id.wp_reason, "field 'mWpReason'");
    view = finder.findRequiredView(source, R.id.et_word, "field 'mEtWord'");
    target.mEtWord = finder.castView(view, R.id.et_word, "field 'mEtWord'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
    target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    // Each button gets its own listener; passing p0 on is what lets onViewClicked switch on the
    // id.
    view = finder.findRequiredView(source, R.id.iv_upload, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mTvMoney = null;
    target.mWpReason = null;
    target.mEtWord = null;
    target.mEtTel = null;
    target.mRecycleView = null;
  }
}
