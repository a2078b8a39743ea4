/*
 * Wires CastPreviewActivity's layout into its fields and click handler. bind looks up video_view,
 * et_title, iv_cover, tv_style and recycle_view as required views and stores each on the target.
 * It routes clicks on iv_cover and bt_start through debounced listeners to the single
 * onViewClicked, which switches on the view id. bt_start is not stored as a field. unbind nulls
 * the five fields and leaves the listeners in place.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class CastPreviewActivity$$ViewBinder<T extends CastPreviewActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mVideoView = finder.castView((View) finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'"), R.id.video_view, "field 'mVideoView'");
    target.mEtTitle = finder.castView((View) finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'"), R.id.et_title, "field 'mEtTitle'");
    // iv_cover is both a field and a click source, so the same view is used for both.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvStyle = finder.castView((View) finder.findRequiredView(source, R.id.tv_style, "field 'mTvStyle'"), R.id.tv_style, "field 'mTvStyle'");
    target.mRecycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    // bt_start is only looked up to attach the listener.
    view = finder.findRequiredView(source, R.id.bt_start, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVideoView = null;
    target.mEtTitle = null;
    target.mIvCover = null;
    target.mTvStyle = null;
    target.mRecycleView = null;
  }
}
