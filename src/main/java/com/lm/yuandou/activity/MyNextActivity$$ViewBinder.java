/*
 * Finds the tab strip and pager by id in the given source and assigns them to the activity's
 * fields. findRequiredView fails when a view is absent. unbind clears both fields so the activity
 * stops holding the views.
 */
package com.lm.yuandou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;

public class MyNextActivity$$ViewBinder<T extends MyNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mRechargeVg = finder.castView((View) finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'"), R.id.vg, "field 'mRechargeVg'");
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mRechargeVg = null;
  }
}
