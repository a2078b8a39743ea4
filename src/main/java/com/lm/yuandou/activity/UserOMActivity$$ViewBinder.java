/*
 * Binds UserOMActivity's tab strip and pager to its layout, failing if either id is missing.
 * unbind clears both fields. No click handlers are attached.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class UserOMActivity$$ViewBinder<T extends com.lm.yuandou.activity.UserOMActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mVg'");
    target.mVg = finder.castView(view, R.id.vg, "field 'mVg'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mVg = null;
  }
}
