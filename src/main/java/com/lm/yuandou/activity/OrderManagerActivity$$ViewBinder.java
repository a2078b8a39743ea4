/*
 * Binds OrderManagerActivity's tab strip and view pager to the tabs and vg views of its layout,
 * throwing if either is missing or has another type. unbind clears both fields again.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class OrderManagerActivity$$ViewBinder<T extends com.lm.yuandou.activity.OrderManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'");
    target.mRechargeVg = finder.castView(view, R.id.vg, "field 'mRechargeVg'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mRechargeVg = null;
  }
}
