/*
 * Looks up every view ConfirmBuyActivity needs in the source by id, casts each to its field's
 * declared type and stores it on the target. It also routes clicks on three views (the express
 * label, the address row and the buy button) to the target's single onViewClicked handler. unbind
 * nulls the same ten field references so the activity no longer holds its views. It does not
 * detach the click listeners, which stay on the views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class ConfirmBuyActivity$$ViewBinder<T extends com.lm.yuandou.activity.ConfirmBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that gets a click listener, because the listener goes on the raw view
    // rather than on a cast field.
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, and
    // castView converts the view to the field's type.
    target.mTvReceiver = finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'"), R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvSpec = finder.castView((View) finder.findRequiredView(source, R.id.tv_spec, "field 'mTvSpec'"), R.id.tv_spec, "field 'mTvSpec'");
    target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
    // tv_express is both a bound field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_express, "field 'mTvExpress' and method 'onViewClicked'");
    target.mTvExpress = finder.castView(view, R.id.tv_express, "field 'mTvExpress'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap on buy starts
    // only one payment screen.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDes = finder.castView((View) finder.findRequiredView(source, R.id.et_des, "field 'mEtDes'"), R.id.et_des, "field 'mEtDes'");
    target.iv_img = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'"), R.id.iv_img, "field 'iv_img'");
    target.mTvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'"), R.id.tv_total_price, "field 'mTvTotalPrice'");
    // ll_add_info and btn_buy are click targets only, with no field assigned.
    view = finder.findRequiredView(source, R.id.ll_add_info, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind; views reached only through listeners keep their listeners.
   */
  @Override
  public void unbind(T target) {
    target.mTvReceiver = null;
    target.mTvAddress = null;
    target.mTvName = null;
    target.mTvSpec = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvExpress = null;
    target.mEtDes = null;
    target.iv_img = null;
    target.mTvTotalPrice = null;
  }
}
