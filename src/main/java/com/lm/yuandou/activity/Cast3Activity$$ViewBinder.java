/*
 * Wires Cast3Activity's layout into its fields and click handler. bind looks up iv_video and
 * tv_video as required views and stores them on the target. It routes clicks on iv_video and bt_ok
 * through debounced listeners to the single onViewClicked, which tells them apart by view id.
 * unbind clears only the two fields and leaves the listeners on the views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class Cast3Activity$$ViewBinder<T extends Cast3Activity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so iv_video is fetched only once.
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo' and method 'onViewClicked'");
    target.mIvVideo = finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvVideo = finder.castView((View) finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'"), R.id.tv_video, "field 'mTvVideo'");
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvVideo = null;
    target.mTvVideo = null;
  }
}
