/*
 * Binds MusicListActivity's four fields to layout views by id, and makes the clear icon and the OK
 * text forward taps, debounced, to onViewClicked; unbind nulls those four fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class MusicListActivity$$ViewBinder<T extends MusicListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The flow layout and the search box are fields only, with no listener; a missing id makes
    // findRequiredView fail with the given description.
    target.mIdFlowlayout = finder.castView(finder.findRequiredView(source, R.id.id_flowlayout, "field 'mIdFlowlayout'"), R.id.id_flowlayout, "field 'mIdFlowlayout'");
    target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mIdFlowlayout = null;
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mTvOk = null;
  }
}
