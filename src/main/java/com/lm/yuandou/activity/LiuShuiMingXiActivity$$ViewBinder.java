/*
 * Wires the activity's views to its fields and sends clicks on its two icons to the activity's
 * handler. bind looks each view up by id in source, so the layout must already be set; unbind
 * clears the view fields after teardown.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiuShuiMingXiActivity$$ViewBinder<T extends com.lm.yuandou.activity.LiuShuiMingXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name if the id is missing from the layout;
    // castView then assigns the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_choose, "method 'onViewClicked'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both icons share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_month, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared; the click listeners stay on the views.
    target.mTvTime = null;
    target.mTvDetail = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
