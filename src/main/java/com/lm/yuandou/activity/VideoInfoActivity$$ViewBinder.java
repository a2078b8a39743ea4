/*
 * Connects VideoInfoActivity's view fields to the views of its layout and routes clicks on seven
 * views to the activity's onViewClicked. bind must run after the layout is inflated, because every
 * lookup is a required find that fails when the id is absent. unbind clears the same five fields
 * that bind fills.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class VideoInfoActivity$$ViewBinder<T extends VideoInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A single debouncing listener is shared by all seven clickable views, so a burst of taps
        // on any of them reaches onViewClicked once, and the activity tells the views apart by id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'"), R.id.recycle_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic' and method 'onViewClicked'");
        target.mIvHeadPic = finder.castView(view, R.id.iv_headPic, "field 'mIvHeadPic'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onViewClicked'");
        target.mTvFocus = finder.castView(view, R.id.tv_focus, "field 'mTvFocus'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
        target.mTvCollect = finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_permission, "field 'mTvPermission' and method 'onViewClicked'");
        target.mTvPermission = finder.castView(view, R.id.tv_permission, "field 'mTvPermission'");
        view.setOnClickListener(click);
        // tv_coin, tv_hot and tv_report are looked up only to attach the click listener, so no
        // field is set for them.
        view = finder.findRequiredView(source, R.id.tv_coin, "method 'onViewClicked'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_hot, "method 'onViewClicked'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled; the click listeners stay on the views.
        target.mRecyclerView = null;
        target.mIvHeadPic = null;
        target.mTvFocus = null;
        target.mTvCollect = null;
        target.mTvPermission = null;
    }
}
