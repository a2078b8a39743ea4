/*
 * Looks up the tab layout and view pager by resource id and stores them in a MissionActivity's
 * fields in bind, then nulls both in unbind. No click listeners are attached, and bind must run
 * before the activity uses either field.
 */
package com.lm.yuandou.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class MissionActivity$$ViewBinder<T extends MissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xTablayout, "field 'xTablayout'");
    target.xTablayout = finder.castView(view, R.id.xTablayout, "field 'xTablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.xTablayout = null;
    target.viewPager = null;
  }
}
