/*
 * Binds TeenagerOpenActivity to its layout. The back icon is stored in mIvBack so the activity can
 * hide it. The close, change and forget buttons get debounced listeners that all call
 * onViewClicked with the tapped view. unbind clears only mIvBack, the one stored field.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class TeenagerOpenActivity$$ViewBinder<T extends TeenagerOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // These three buttons are click targets only, so they are looked up without being kept; each
    // still throws if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
  }
}
