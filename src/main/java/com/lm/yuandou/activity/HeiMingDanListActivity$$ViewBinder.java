/*
 * Binds HeiMingDanListActivity.mLvList to the lv_list ListView with a required lookup, and sets it
 * back to null on unbind.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class HeiMingDanListActivity$$ViewBinder<T extends HeiMingDanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_list, "field 'mLvList'");
  }

  @Override
  public void unbind(T target) {
    target.mLvList = null;
  }
}
