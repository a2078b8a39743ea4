/*
 * Wires ShopInfoActivity's views for ButterKnife. bind looks up seven views by id and stores them
 * in the activity's fields. It also attaches a click listener to six views, and every listener
 * forwards to the one onViewClicked method, which tells them apart by view id. unbind clears the
 * fields afterwards but leaves the listeners on the views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class ShopInfoActivity$$ViewBinder<T extends com.lm.yuandou.activity.ShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks this id,
    // so a view id or field renamed in one place must be renamed in the layout, the activity and
    // this binder together.
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.iv_store_img, "field 'mIvStoreImg' and method 'onViewClicked'");
    target.mIvStoreImg = finder.castView(view, R.id.iv_store_img, "field 'mIvStoreImg'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap opens one dialog or screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_name, "field 'mMivName' and method 'onViewClicked'");
    target.mMivName = finder.castView(view, R.id.miv_name, "field 'mMivName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_express, "field 'mMivExpress' and method 'onViewClicked'");
    target.mMivExpress = finder.castView(view, R.id.miv_express, "field 'mMivExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_place, "field 'mMivPlace' and method 'onViewClicked'");
    target.mMivPlace = finder.castView(view, R.id.miv_place, "field 'mMivPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_return, "field 'mMivReturn' and method 'onViewClicked'");
    target.mMivReturn = finder.castView(view, R.id.miv_return, "field 'mMivReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_edit has no field in the activity, only the click handler, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the view fields so the activity no longer holds them; the listeners set in bind stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.mTvToday = null;
    target.mTvTotal = null;
    target.mIvStoreImg = null;
    target.mMivName = null;
    target.mMivExpress = null;
    target.mMivPlace = null;
    target.mMivReturn = null;
  }
}
