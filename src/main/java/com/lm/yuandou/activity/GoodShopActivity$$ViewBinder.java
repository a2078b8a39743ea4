/*
 * Binds GoodShopActivity's four annotated view fields to views found in the source by id and
 * clears them on unbind. findRequiredView gets a label naming the field, for the error it raises
 * when the id is missing, and castView converts the view to the field's type.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class GoodShopActivity$$ViewBinder<T extends com.lm.yuandou.activity.GoodShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the same four fields lets the activity drop its references to the views.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mRecycleView = null;
  }
}
