/*
 * Connects ShopMainProductActivity to its inflated layout. bind looks up each required view by id
 * and casts it into the matching field of the activity. For the four sort labels it also attaches
 * a click listener that forwards to the activity's single onClick. unbind clears the same six
 * fields so the activity no longer holds the views. bind must run after the layout is set and
 * before any bound field is used.
 */
package com.lm.yuandou.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class ShopMainProductActivity$$ViewBinder<T extends ShopMainProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description text is
    // what that error message names.
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onClick'");
    target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
  }

  @Override
  public void unbind(T target) {
    target.tvDefault = null;
    target.tvHot = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.recycleView = null;
    target.srl = null;
  }
}
