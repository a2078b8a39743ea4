/*
 * Binds PayRealActivity's money label and its Alipay and WeChat checkboxes. The two checkboxes and
 * bt_ok get debounced listeners that call onViewClicked with the clicked view. All lookups are
 * required, so a layout missing one of these ids fails at bind time. unbind clears the three
 * fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class PayRealActivity$$ViewBinder<T extends PayRealActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        // The checkbox is both a field and a click source, so its label names both; cb_wx below is
        // bound the same way.
        view = finder.findRequiredView(source, R.id.cb_zfb, "field 'mCbZfb' and method 'onViewClicked'");
        target.mCbZfb = finder.castView(view, R.id.cb_zfb, "field 'mCbZfb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_wx, "field 'mCbWx' and method 'onViewClicked'");
        target.mCbWx = finder.castView(view, R.id.cb_wx, "field 'mCbWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // bt_ok only needs a listener, so no field is assigned.
        view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvMoney = null;
        target.mCbZfb = null;
        target.mCbWx = null;
    }
}
