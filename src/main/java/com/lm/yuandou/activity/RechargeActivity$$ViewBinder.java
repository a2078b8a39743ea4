/*
 * ButterKnife binder for RechargeActivity: bind finds the amount list, the two payment-method rows
 * and the balance text and stores them in the activity's fields. It routes clicks on both rows and
 * on the confirm button to onViewClicked, and unbind clears the four fields.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'mLlWx' and method 'onViewClicked'");
    target.mLlWx = finder.castView(view, R.id.ll_wx, "field 'mLlWx'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'mLlZfb' and method 'onViewClicked'");
    target.mLlZfb = finder.castView(view, R.id.ll_zfb, "field 'mLlZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weibi, "field 'tv_weibi'");
    target.tv_weibi = finder.castView(view, R.id.tv_weibi, "field 'tv_weibi'");
    // bt_ok gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped here.
   */
  @Override
  public void unbind(T target) {
    target.mRecycleView = null;
    target.mLlWx = null;
    target.mLlZfb = null;
    target.tv_weibi = null;
  }
}
