/*
 * Binds WithLastActivity's views from a layout source. It looks up three required views by id,
 * casts them into the target's fields, and wires the withdraw button to the target's no-argument
 * click handler through a debouncing listener. unbind nulls only the three fields and leaves the
 * button's listener in place.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class WithLastActivity$$ViewBinder<T extends com.lm.yuandou.activity.WithLastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so a layout
    // without one of these ids fails at bind time instead of leaving a null field.
    target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    target.mEtAccount = finder.castView(finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'"), R.id.et_account, "field 'mEtAccount'");
    target.mEtMoney = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'"), R.id.et_money, "field 'mEtMoney'");
    // The button is looked up only to attach the listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_withdraw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvMoney = null;
    target.mEtAccount = null;
    target.mEtMoney = null;
  }
}
