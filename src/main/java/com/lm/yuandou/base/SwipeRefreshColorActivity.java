/*
 * Adds pull-to-refresh on top of RecycleViewColorActivity. After the list is installed,
 * initAllMembersView looks up the optional refreshLayout and requests page 1 with type 0. A pull
 * or requestDataRefresh sets page back to 1 and requests type 1. Every result passes through
 * showPage, which calls hideProgress, so the spinner stops when a page arrives.
 */
package com.lm.yuandou.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;

/**
 * 下拉刷新列表 Activity：在 RecycleViewColorActivity 之上，内容布局里的 R.id.refreshLayout
 * （android.support.v4.widget.SwipeRefreshLayout，可省略）下拉时刷新；打开页面自动请求第一页，
 * 下拉 / requestDataRefresh() 重新请求第一页，滑到底请求下一页。
 */
public abstract class SwipeRefreshColorActivity<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends RecycleViewColorActivity<P, A, M> {

    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        refreshLayout = findViewById(R.id.refreshLayout);
        // Without this view there is no pull gesture, and showProgress and hideProgress do
        // nothing.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        // The first request comes after super, so the adapter and load-more listener exist before
        // any result arrives.
        page = 1;
        presenter.getList(rootView, page, count, 0);
    }

    /** 重新请求第一页 */
    protected void requestDataRefresh() {
        // Resetting page means the next load-more asks for page 2 again.
        page = 1;
        presenter.getList(rootView, page, count, 1);
    }

    @Override
    public void showProgress() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
