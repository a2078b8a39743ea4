/*
 * Attaches the four address EditText fields of ReturnAddActivity to the views in source, looking
 * each up by id and casting it. It also gives btn_ok a debouncing listener that forwards the
 * clicked view. unbind clears the four fields and leaves the listener in place.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

/**
 * Binds the four address fields of ReturnAddActivity; btn_ok goes to onViewClicked.
 */
public class ReturnAddActivity$$ViewBinder<T extends ReturnAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
    target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'mEtArea'");
    target.mEtArea = finder.castView(view, R.id.et_area, "field 'mEtArea'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    // btn_ok has no field; the lookup only supplies the view that receives the listener.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, although ReturnAddActivity.onViewClicked does not read
        // it.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in bind order. No listener is removed here.
    target.mEtName = null;
    target.mEtTel = null;
    target.mEtArea = null;
    target.mEtAddress = null;
  }
}
