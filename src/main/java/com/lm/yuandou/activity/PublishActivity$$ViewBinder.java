/*
 * Binds PublishActivity's views and sends every click to its onViewClicked, which tells the views
 * apart by id. Five views get both a field and the click handler. The title field and the
 * visibility group are only stored, and bt_publish is only clicked. unbind clears the seven stored
 * fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One debouncing listener is shared by all six clickable views; it only forwards the clicked
    // view, so one instance is enough.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    };
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo' and method 'onViewClicked'");
    target.mIvVideo = finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo' and method 'onViewClicked'");
    target.mTvVideo = finder.castView(view, R.id.tv_video, "field 'mTvVideo'");
    view.setOnClickListener(click);
    // No listener here: mEtTitle is only read when publishing, and findRequiredView still makes
    // bind fail if et_title is missing.
    target.mEtTitle = finder.castView((View) finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'"), R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.tv_music, "field 'mTvMusic' and method 'onViewClicked'");
    target.mTvMusic = finder.castView(view, R.id.tv_music, "field 'mTvMusic'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_product, "field 'mTvProduct' and method 'onViewClicked'");
    target.mTvProduct = finder.castView(view, R.id.tv_product, "field 'mTvProduct'");
    view.setOnClickListener(click);
    target.mRgLook = finder.castView((View) finder.findRequiredView(source, R.id.rg_look, "field 'mRgLook'"), R.id.rg_look, "field 'mRgLook'");
    // bt_publish has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_publish, "method 'onViewClicked'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.mIvVideo = null;
    target.mTvVideo = null;
    target.mEtTitle = null;
    target.mTvMusic = null;
    target.mTvAddress = null;
    target.mTvProduct = null;
    target.mRgLook = null;
  }
}
