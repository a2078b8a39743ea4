/*
 * Attaches the five view fields of RefundUserActivity to the views in source, looking each one up
 * by its id. Each lookup goes through findRequiredView, then castView turns the result into the
 * field's type. The description string names the field in the error ButterKnife raises when the id
 * is missing. No click listeners are set. unbind clears the same five fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class RefundUserActivity$$ViewBinder<T extends com.lm.yuandou.activity.RefundUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single View variable is reused for each lookup before it is cast and stored.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvSpecs = finder.castView(view, R.id.tv_specs, "field 'mTvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
  }

  @Override
  public void unbind(T target) {
    // Drops the activity's references to the views in the same order they were bound.
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mTvMoney = null;
  }
}
