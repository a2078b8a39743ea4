/*
 * Binds Cast1Activity's views from its layout. It finds two text fields and three image previews
 * and assigns them to the activity's fields. The three previews and the confirm button all send
 * taps to the single onViewClicked handler, which tells them apart by view id. unbind clears the
 * five view fields so the activity no longer holds those views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class Cast1Activity$$ViewBinder<T extends Cast1Activity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEtName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"),R.id.et_name, "field 'mEtName'");
    target.mEtNum = finder.castView((View) finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'"),R.id.et_num, "field 'mEtNum'");
    // One lookup serves both the field and the click listener. findRequiredView fails when the id
    // is missing from the layout, and its message names both uses.
    view = finder.findRequiredView(source, R.id.iv_front, "field 'mIvFront' and method 'onViewClicked'");
    target.mIvFront = finder.castView(view, R.id.iv_front, "field 'mIvFront'");
    // The listener is debounced, so taps that arrive in quick succession after the first are
    // dropped rather than opening several pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
      target.onViewClicked(view);
    }
                                               });
    view = finder.findRequiredView(source, R.id.iv_observe, "field 'mIvObserve' and method 'onViewClicked'");
    target.mIvObserve = finder.castView(view, R.id.iv_observe, "field 'mIvObserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
      target.onViewClicked(view);
    }
                                               });
    view = finder.findRequiredView(source, R.id.iv_sfz, "field 'mIvSfz' and method 'onViewClicked'");
    target.mIvSfz = finder.castView(view, R.id.iv_sfz, "field 'mIvSfz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
      target.onViewClicked(view);
    }
                                               });
    // The confirm button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
      target.onViewClicked(view);
    }
                                               });
  }

  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtNum = null;
    target.mIvFront = null;
    target.mIvObserve = null;
    target.mIvSfz = null;
  }
}
