/*
 * ButterKnife ViewBinder for RecycleViewFragment and its subclasses. bind runs from
 * ButterKnife.bind(this, rootView) in ToolBarFragment.onCreateView, and unbind runs from
 * ButterKnife.unbind in onDestroyView.
 */
package com.lm.yuandou.base;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

/**
 * Binds the list of RecycleViewFragment (and of SwipeRefreshFragment, which extends it): R.id.recycle_view.
 */
public class RecycleViewFragment$$ViewBinder<T extends RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no R.id.recycle_view, and its message names the
    // recyclerView field.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field lets the destroyed view hierarchy be collected.
    target.recyclerView = null;
  }
}
