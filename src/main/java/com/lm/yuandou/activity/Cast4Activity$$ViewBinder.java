/*
 * Wires Cast4Activity's layout into its fields and click handler. bind looks up video_view,
 * iv_head, tv_name and tv_member as required views and stores them on the target. iv_close gets
 * only a debounced listener that calls onViewClicked and is not kept as a field. unbind nulls the
 * four stored fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class Cast4Activity$$ViewBinder<T extends Cast4Activity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mVideoView = finder.castView((View) finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'"), R.id.video_view, "field 'mVideoView'");
    target.mIvHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'"), R.id.iv_head, "field 'mIvHead'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvMember = finder.castView((View) finder.findRequiredView(source, R.id.tv_member, "field 'mTvMember'"), R.id.tv_member, "field 'mTvMember'");
    // The lookup message names only the method, because no field holds iv_close.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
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
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvMember = null;
  }
}
