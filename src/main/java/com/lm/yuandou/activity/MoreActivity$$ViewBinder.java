/*
 * Connects MoreActivity's fields and click handling to its layout by resource id. bind looks up
 * each required view in source and stores seven of them in the target's fields. It also gives
 * twelve views a debouncing click listener, and every listener forwards to the one
 * target.onViewClicked(View). unbind nulls the same seven fields, so the activity no longer holds
 * those view references. bind has to run before any of these fields is read; MoreActivity calls
 * ButterKnife.bind in onCreate.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from source, so every
   * id used here must exist in the layout MoreActivity inflates.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // miv_shop is both a field and a click target, so it is looked up once and that view is used
    // for both the cast and the listener.
    view = finder.findRequiredView(source, R.id.miv_shop, "field 'mMivShop' and method 'onViewClicked'");
    target.mMivShop = finder.castView(view, R.id.miv_shop, "field 'mMivShop'");
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // p0 is the clicked view; onViewClicked switches on its id, which is why all listeners can
      // share one method.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack is bound as a field only; no click listener is attached to it here.
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvMyPower = finder.castView(finder.findRequiredView(source, R.id.tv_my_power, "field 'tvMyPower'"), R.id.tv_my_power, "field 'tvMyPower'");
    target.tvBasePower = finder.castView(finder.findRequiredView(source, R.id.tv_base_power, "field 'tvBasePower'"), R.id.tv_base_power, "field 'tvBasePower'");
    target.tvAddPower = finder.castView(finder.findRequiredView(source, R.id.tv_add_power, "field 'tvAddPower'"), R.id.tv_add_power, "field 'tvAddPower'");
    target.tvMyYuandou = finder.castView(finder.findRequiredView(source, R.id.tv_my_yuandou, "field 'tvMyYuandou'"), R.id.tv_my_yuandou, "field 'tvMyYuandou'");
    target.tvTodayYuandou = finder.castView(finder.findRequiredView(source, R.id.tv_today_yuandou, "field 'tvTodayYuandou'"), R.id.tv_today_yuandou, "field 'tvTodayYuandou'");
    // From here on, each id is click-only: it gets a listener but is not stored on target.
    view = finder.findRequiredView(source, R.id.miv_promotion, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_collection, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_wallet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_city_partner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_task, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_renwu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_guild, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two ll_ rows route to the same handler, which opens one detail screen with a different
    // "id" extra for each row.
    view = finder.findRequiredView(source, R.id.ll_my_power, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_yuandou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the seven fields bind assigns; a field added to bind needs a matching line
   * here, or the activity keeps referencing that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMivShop = null;
    target.ivBack = null;
    target.tvMyPower = null;
    target.tvBasePower = null;
    target.tvAddPower = null;
    target.tvMyYuandou = null;
    target.tvTodayYuandou = null;
  }
}
