/*
 * Binds three fields of ReportVideoActivity. It also routes clicks on iv_add and bt_submit to the
 * same onViewClicked(View), which tells them apart by view id. Each listener is ButterKnife's
 * DebouncingOnClickListener, which passes the clicked view through to the activity. unbind clears
 * only the three fields; the click listeners stay on their views.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class ReportVideoActivity$$ViewBinder<T extends ReportVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup and the cast are nested in one statement, so no View variable is needed for
        // plain fields.
        target.mTvReason = finder.castView(finder.<View>findRequiredView(source, R.id.tv_reason, "field 'mTvReason'"), R.id.tv_reason, "field 'mTvReason'");
        target.mEtContent = finder.castView(finder.<View>findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
        target.mRecycleView = finder.castView(finder.<View>findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
        // iv_add has no field; it is looked up only so a listener can be attached to it.
        view = finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view variable is reused for bt_submit after the iv_add listener is set.
        view = finder.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on their views.
        target.mTvReason = null;
        target.mEtContent = null;
        target.mRecycleView = null;
    }
}
