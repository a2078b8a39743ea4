/*
 * Assigns GuanZhuFragment's tab strip and view pager from the layout by id through ButterKnife's
 * Finder, failing with the quoted field description when either id is missing, and sets both
 * fields back to null on unbind.
 */
package com.lm.yuandou.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;

public class GuanZhuFragment$$ViewBinder<T extends GuanZhuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTabs = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs,
        "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mVgAttention = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vg_attention,
        "field 'mVgAttention'"), R.id.vg_attention, "field 'mVgAttention'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mVgAttention = null;
  }
}
