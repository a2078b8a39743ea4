/*
 * Binds PlayPreviewActivity's preview surface and image view to their fields by id and clears both
 * on unbind. Each view is required, so a layout missing either id makes binding fail.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class PlayPreviewActivity$$ViewBinder<T extends com.lm.yuandou.activity.PlayPreviewActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview, "field 'mPreviewView'");
    target.mPreviewView = finder.castView(view, R.id.preview, "field 'mPreviewView'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
  }

  @Override public void unbind(T target) {
    target.mPreviewView = null;
    target.mIvImg = null;
  }
}
