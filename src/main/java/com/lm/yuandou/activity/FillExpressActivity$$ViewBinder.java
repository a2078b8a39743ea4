/*
 * Connects a FillExpressActivity to its layout. bind finds six views by id and stores them in the
 * activity's fields, then routes the confirm button to onViewClicked through a debouncing
 * listener. unbind clears those six fields.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class FillExpressActivity$$ViewBinder<T extends com.lm.yuandou.activity.FillExpressActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any id is absent from source, findRequiredView throws with the quoted field name, so
    // binding fails as a whole instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'mTvSpecs'");
    target.mTvSpecs = finder.castView(view, R.id.tv_specs, "field 'mTvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'");
    target.mEtNum = finder.castView(view, R.id.et_num, "field 'mEtNum'");
    view = finder.findRequiredView(source, R.id.et_express, "field 'mEtExpress'");
    target.mEtExpress = finder.castView(view, R.id.et_express, "field 'mEtExpress'");
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    // Repeat clicks that arrive before the main thread has run again are ignored, so a quick
    // double tap on confirm calls onViewClicked once.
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
   * Only the fields are cleared; the confirm listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.mIvPic = null;
    target.mTvProductName = null;
    target.mTvSpecs = null;
    target.mTvNum = null;
    target.mEtNum = null;
    target.mEtExpress = null;
  }
}
