/*
 * Connects the product-editing screen's layout to its fields and to its one click handler. bind
 * looks up each required view by resource id in source, casts it into the matching field on the
 * target, and sends clicks from the six image slots and four plain buttons to onViewClicked.
 * unbind sets back to null only the fields that bind assigned. The listeners stay on the views
 * themselves. bind has to run after the layout exists, because every lookup is a required one.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

/**
 * T is bound to ProductInfoActivity, so this same-package class can write the activity's
 * package-private fields directly.
 */
public class ProductInfoActivity$$ViewBinder<T extends ProductInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, the method or both. If a required id is
   * absent from source, the finder uses that description in the error it raises, so bind fails
   * instead of leaving a field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view serves both as the mIv1 field and as a click source, so the same reference gets
    // cast into the field and then given the listener.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onViewClicked'");
    target.mIv1 = finder.castView(view, R.id.iv_1, "field 'mIv1'");
    // The ButterKnife debouncing listener ignores a click that arrives before the previous one has
    // been handled on the main thread. A fast double tap therefore reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'mIv2' and method 'onViewClicked'");
    target.mIv2 = finder.castView(view, R.id.iv_2, "field 'mIv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'mIv3' and method 'onViewClicked'");
    target.mIv3 = finder.castView(view, R.id.iv_3, "field 'mIv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_4, "field 'mIv4' and method 'onViewClicked'");
    target.mIv4 = finder.castView(view, R.id.iv_4, "field 'mIv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_5, "field 'mIv5' and method 'onViewClicked'");
    target.mIv5 = finder.castView(view, R.id.iv_5, "field 'mIv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feng, "field 'mIvFeng' and method 'onViewClicked'");
    target.mIvFeng = finder.castView(view, R.id.iv_feng, "field 'mIvFeng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text inputs, the two lists and the category label are bound as fields only, with no
    // click handler. A missing id among them still makes bind fail.
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.et_format, "field 'mEtFormat'");
    target.mEtFormat = finder.castView(view, R.id.et_format, "field 'mEtFormat'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
    target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'");
    target.mEtNum = finder.castView(view, R.id.et_num, "field 'mEtNum'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.et_fee, "field 'mEtFee'");
    target.mEtFee = finder.castView(view, R.id.et_fee, "field 'mEtFee'");
    view = finder.findRequiredView(source, R.id.recycle_view2, "field 'mRecycleView2'");
    target.mRecycleView2 = finder.castView(view, R.id.recycle_view2, "field 'mRecycleView2'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    // These four ids are click-only. No field keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the same fourteen fields that bind assigned. After this, any access to them through the
   * target sees null.
   */
  @Override public void unbind(T target) {
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;
    target.mIv5 = null;
    target.mIvFeng = null;
    target.mEtTitle = null;
    target.mEtFormat = null;
    target.mEtPrice = null;
    target.mEtNum = null;
    target.mRecycleView = null;
    target.mEtFee = null;
    target.mRecycleView2 = null;
    target.tvCategory = null;
  }
}
