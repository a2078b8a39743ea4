/*
 * Connects a DetailActivity to its inflated views. bind looks up each required view by id in
 * source, casts it into the matching field of the target, and gives the month button a debounced
 * click listener that calls onViewClicked. unbind clears the same five fields, so the activity no
 * longer holds those views after unbinding.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and the quoted description
    // names the field in that failure.
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvIn = finder.castView(finder.findRequiredView(source, R.id.tv_in, "field 'mTvIn'"), R.id.tv_in, "field 'mTvIn'");
    target.mTvOut = finder.castView(finder.findRequiredView(source, R.id.tv_out, "field 'mTvOut'"), R.id.tv_out, "field 'mTvOut'");
    target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    // The month button is only wired for clicks and kept in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_month, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTime = null;
    target.mTvIn = null;
    target.mTvOut = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
