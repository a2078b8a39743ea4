/*
 * Binds the tab strip and view pager of the collections screen to the activity's mTabs and
 * mRechargeVg fields, failing if either id is missing from the layout, and nulls both on unbind.
 */
package com.lm.yuandou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;

public class CollectActivity$$ViewBinder<T extends com.lm.yuandou.activity.CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (SlidingTabLayout) finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mRechargeVg'");
    target.mRechargeVg = (ViewPager) finder.castView(view, R.id.vg, "field 'mRechargeVg'");
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mRechargeVg = null;
  }
}
