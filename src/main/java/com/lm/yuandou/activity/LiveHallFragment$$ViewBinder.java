/*
 * Connects LiveHallFragment's seven view fields to views looked up by id in source, and sends
 * clicks on the back image and the live entry to the fragment's onViewClicked. bind must run
 * before the fragment reads those fields. unbind clears the same seven fields so the fragment
 * stops holding views, but the click listeners stay attached to the views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class LiveHallFragment$$ViewBinder<T extends LiveHallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids fails here rather than later with a null field.
    target.mRecycleViewCast = finder.castView(finder.findRequiredView(source, R.id.recycle_view_cast, "field 'mRecycleViewCast'"), R.id.recycle_view_cast, "field 'mRecycleViewCast'");
    target.mIdFlowlayout = finder.castView(finder.findRequiredView(source, R.id.id_flowlayout, "field 'mIdFlowlayout'"), R.id.id_flowlayout, "field 'mIdFlowlayout'");
    target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    target.mIvHeadPic = finder.castView(finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'"), R.id.iv_headPic, "field 'mIvHeadPic'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    // A single lookup serves both the field and the listener, which is why the description string
    // names both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops extra taps that arrive before it re-enables clicks, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_live has no field, so only its listener is set and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_live, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecycleViewCast = null;
    target.mIdFlowlayout = null;
    target.mRecycleView = null;
    target.mIvHeadPic = null;
    target.mTvName = null;
    target.mRefreshLayout = null;
    target.mIvBack = null;
  }
}
