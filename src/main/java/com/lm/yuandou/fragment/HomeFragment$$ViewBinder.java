/*
 * Binds HomeFragment's tab strip, video pager and two image buttons by id through ButterKnife's
 * Finder, throwing with the quoted description when a required view is missing, and nulls all four
 * fields on unbind. Both buttons get a DebouncingOnClickListener that forwards the clicked view to
 * onViewClicked, which tells them apart by id.
 */
package com.lm.yuandou.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTabs = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs,
        "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mVideoVg = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.video_vg,
        "field 'mVideoVg'"), R.id.video_vg, "field 'mVideoVg'");
    // The local view is reused: it is cast into the field and also receives the click listener, so
    // each button is looked up only once.
    view = (View) finder.findRequiredView(source, R.id.iv_cast, "field 'iv_cast' and method 'onViewClicked'");
    target.iv_cast = (ImageView) finder.castView(view, R.id.iv_cast, "field 'iv_cast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mVideoVg = null;
    target.iv_cast = null;
    target.iv_search = null;
  }
}
