/*
 * Connects LiveHallActivity to its layout. bind looks up six views by id and stores them in the
 * activity's fields, then routes clicks on ll_live and iv_back to the activity's onViewClicked.
 * unbind clears the same six fields again.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;
import com.lm.yuandou.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LiveHallActivity$$ViewBinder<T extends LiveHallActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup fails with the quoted field or method description if the id is missing
     * from source, so the layout must contain all eight ids used here. castView then fits the
     * found view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_view_cast, "field 'mRecycleViewCast'");
        target.mRecycleViewCast = finder.castView(view, R.id.recycle_view_cast, "field 'mRecycleViewCast'");
        view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mIdFlowlayout'");
        target.mIdFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'mIdFlowlayout'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'");
        target.mIvHeadPic = finder.castView(view, R.id.iv_headPic, "field 'mIvHeadPic'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        // Both click targets share one handler, which tells them apart by view id.
        // DebouncingOnClickListener drops rapid repeat clicks.
        view = finder.findRequiredView(source, R.id.ll_live, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are nulled. The click listeners stay on their views and still point at
     * target.
     */
    @Override public void unbind(T target) {
        target.mRecycleViewCast = null;
        target.mIdFlowlayout = null;
        target.mRecycleView = null;
        target.mIvHeadPic = null;
        target.mTvName = null;
        target.mRefreshLayout = null;
    }
}
