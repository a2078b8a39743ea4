/*
 * Connects a GoodDetailActivity to its views. bind looks up each required view by id and casts it
 * into the matching target field. It gives the collect, minus, add, go-shop, all-praise and buy
 * views a debounced listener, and all six pass the clicked view to the same onViewClicked, which
 * must tell them apart by id. unbind nulls the fifteen stored fields; the five views wired only
 * for clicks are never stored. A layout missing any of these ids makes bind fail with a message
 * naming the field or method.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class GoodDetailActivity$$ViewBinder<T extends com.lm.yuandou.activity.GoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView turns the found view into the field's declared type. If the layout's view is of
    // another class, bind fails and names the field.
    view = finder.findRequiredView(source, R.id.bga_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.bga_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_sell_count, "field 'mTvSellCount'");
    target.mTvSellCount = finder.castView(view, R.id.tv_sell_count, "field 'mTvSellCount'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.tv_send_area, "field 'mTvSendArea'");
    target.mTvSendArea = finder.castView(view, R.id.tv_send_area, "field 'mTvSendArea'");
    view = finder.findRequiredView(source, R.id.wp_specs, "field 'mWpSpecs'");
    target.mWpSpecs = finder.castView(view, R.id.wp_specs, "field 'mWpSpecs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    view = finder.findRequiredView(source, R.id.rv_praise, "field 'mRvPraise'");
    target.mRvPraise = finder.castView(view, R.id.rv_praise, "field 'mRvPraise'");
    view = finder.findRequiredView(source, R.id.rv_tui, "field 'mRvTui'");
    target.mRvTui = finder.castView(view, R.id.rv_tui, "field 'mRvTui'");
    view = finder.findRequiredView(source, R.id.rv_images, "field 'mRvImages'");
    target.mRvImages = finder.castView(view, R.id.rv_images, "field 'mRvImages'");
    view = finder.findRequiredView(source, R.id.rv_like, "field 'mRvLike'");
    target.mRvLike = finder.castView(view, R.id.rv_like, "field 'mRvLike'");
    // Collect is the only view here that is both stored in a field and given a listener, and both
    // come from this single lookup.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each click-only view is found just so its listener can be attached; the view variable is
    // then reused for the next lookup.
    view = finder.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_praise, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared here; the click listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.mBanner = null;
    target.mTvPrice = null;
    target.mTvName = null;
    target.mTvSellCount = null;
    target.mTvFreight = null;
    target.mTvSendArea = null;
    target.mWpSpecs = null;
    target.mTvNum = null;
    target.mIvHead = null;
    target.mTvShop = null;
    target.mRvPraise = null;
    target.mRvTui = null;
    target.mRvImages = null;
    target.mRvLike = null;
    target.mTvCollect = null;
  }
}
