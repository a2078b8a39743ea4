/*
 * Wires ProductManagerActivity's views. bind looks up each view by id in source and stores the tab
 * strip, pager and search field into the target's fields. It also routes clicks on the search and
 * edit buttons to target.onViewClicked, and unbind clears the three stored fields.
 */
package com.lm.yuandou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;

public class ProductManagerActivity$$ViewBinder<T extends ProductManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the string names the
    // field in that failure's message.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'");
    target.mRechargeVg = finder.castView(view, R.id.vg, "field 'mRechargeVg'");
    view = finder.findRequiredView(source, R.id.et_key, "field 'et_key'");
    target.et_key = finder.castView(view, R.id.et_key, "field 'et_key'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a burst
    // of taps yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.mTabs = null;
    target.mRechargeVg = null;
    target.et_key = null;
  }
}
