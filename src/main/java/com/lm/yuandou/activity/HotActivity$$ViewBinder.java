/*
 * Connects HotActivity to its inflated layout. bind looks up each required view by id and casts it
 * into the matching target field. Clicks on the WeChat row, the Alipay row and the confirm button
 * all go to target.onViewClicked, which tells them apart by view id. unbind clears only the view
 * fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class HotActivity$$ViewBinder<T extends HotActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so a renamed id shows up at bind time rather than as a null field.
        target.mRecycleView = finder.castView(finder.<View>findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
        View view;
        view = finder.findRequiredView(source, R.id.ll_wx, "field 'mLlWx' and method 'onViewClicked'");
        target.mLlWx = finder.castView(view, R.id.ll_wx, "field 'mLlWx'");
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_zfb, "field 'mLlZfb' and method 'onViewClicked'");
        target.mLlZfb = finder.castView(view, R.id.ll_zfb, "field 'mLlZfb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_num = finder.castView(finder.<View>findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
        target.tv_total = finder.castView(finder.<View>findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total, "field 'tv_total'");
        // The confirm button gets a click handler but no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecycleView = null;
        target.mLlWx = null;
        target.mLlZfb = null;
        target.tv_num = null;
        target.tv_total = null;
    }
}
