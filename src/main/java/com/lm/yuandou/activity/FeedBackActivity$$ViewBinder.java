/*
 * Connects a FeedBackActivity to its layout. bind finds the text input and image grid by id and
 * stores them in the activity's fields. It routes both the upload and submit buttons to the same
 * onViewClicked, which tells them apart by view id.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class FeedBackActivity$$ViewBinder<T extends com.lm.yuandou.activity.FeedBackActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, with the quoted description in
    // its message, so a layout lacking any of these four ids fails here rather than on first use.
    view = finder.findRequiredView(source, R.id.et_yijian, "field 'mEtYijian'");
    target.mEtYijian = finder.castView(view, R.id.et_yijian, "field 'mEtYijian'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.iv_upload, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEtYijian = null;
    target.mRecycleView = null;
  }
}
