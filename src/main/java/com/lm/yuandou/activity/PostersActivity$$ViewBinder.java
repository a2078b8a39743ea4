/*
 * Binds PostersActivity's poster image and save text to their fields by id and nulls both on
 * unbind. Each view is required, so a layout lacking either id makes binding fail.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class PostersActivity$$ViewBinder<T extends com.lm.yuandou.activity.PostersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pimg, "field 'iv_pimg'");
    target.iv_pimg = finder.castView(view, R.id.iv_pimg, "field 'iv_pimg'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
  }

  @Override
  public void unbind(T target) {
    target.iv_pimg = null;
    target.tv_save = null;
  }
}
