/*
 * Extends the base list binder: the base fields are bound first, then the SmartRefreshLayout is
 * found by id and assigned to mRefreshLayout. On unbind, the base fields are cleared and then
 * mRefreshLayout is set to null.
 */
package com.lm.yuandou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;
import com.lm.yuandou.base.RecycleViewFragment$$ViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeFragment$$ViewBinder<T extends LikeFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mRefreshLayout = null;
  }
}
