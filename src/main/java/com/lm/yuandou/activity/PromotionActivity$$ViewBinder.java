/*
 * Wires PromotionActivity's views. bind finds each id in source and stores six views into the
 * target: the QR image, help icon, invite code text, VIP button, link text and background layout.
 * It gives five views click listeners (the help icon, VIP button, link, "my" button and post
 * button), and each listener calls target.onViewClicked, which branches on the view id. unbind
 * clears the six stored fields but leaves the listeners in place.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;
import com.rey.material.widget.Button;

public class PromotionActivity$$ViewBinder<T extends PromotionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_qr, "field 'mIvQr'");
    target.mIvQr = finder.castView(view, R.id.iv_qr, "field 'mIvQr'");
    // This view both fills a field and takes clicks, so one lookup serves both uses, and the
    // description string names both for the missing-view error.
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'onViewClicked'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.bt_vip, "field 'bt_vip' and method 'onViewClicked'");
    target.bt_vip = finder.castView(view, R.id.bt_vip, "field 'bt_vip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onViewClicked'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.snack_layout, "field 'snack_layout'");
    target.snack_layout = finder.castView(view, R.id.snack_layout, "field 'snack_layout'");
    // bt_my and bt_post only get a listener; the activity keeps no field for either.
    view = finder.findRequiredView(source, R.id.bt_my, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_post, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mIvQr = null;
    target.iv_col = null;
    target.mTvCode = null;
    target.bt_vip = null;
    target.mTvLink = null;
    target.snack_layout = null;
  }
}
