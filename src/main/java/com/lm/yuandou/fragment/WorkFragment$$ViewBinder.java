/*
 * Binds the refresh layout in WorkFragment after the base class binds its own views, and clears it
 * again on unbind.
 */
package com.lm.yuandou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;
import com.lm.yuandou.base.RecycleViewFragment$$ViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkFragment$$ViewBinder<T extends WorkFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding has to run first so the inherited view fields are set before this one.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // The base fields are cleared first, then this one.
    super.unbind(target);
    target.mRefreshLayout = null;
  }
}
