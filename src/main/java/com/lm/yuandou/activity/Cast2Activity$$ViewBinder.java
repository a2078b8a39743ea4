/*
 * Binds Cast2Activity's skill and description fields from its layout and sends the confirm
 * button's taps through a debounced listener to onViewClicked. unbind clears both text fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class Cast2Activity$$ViewBinder<T extends Cast2Activity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mEtDes = finder.castView((View) finder.findRequiredView(source, R.id.et_des, "field 'mEtDes'"),R.id.et_des, "field 'mEtDes'");
    target.mEtChoose = finder.castView((View) finder.findRequiredView(source, R.id.et_choose, "field 'mEtChoose'"),R.id.et_choose, "field 'mEtChoose'");
    ((View) finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
      target.onViewClicked(view);
    }
                                               });
  }

  @Override public void unbind(T target) {
    target.mEtDes = null;
    target.mEtChoose = null;
  }
}
