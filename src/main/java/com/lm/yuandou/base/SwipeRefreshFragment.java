/*
 * Fragment version of SwipeRefreshColorActivity. After RecycleViewFragment has installed the list,
 * onViewCreated looks up the optional refreshLayout and requests page 1 with type 0. A pull or
 * requestDataRefresh sets page back to 1 and requests type 1. The spinner is shown by showProgress
 * and stopped by the hideProgress call that showPage makes for every result.
 */
package com.lm.yuandou.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;

/**
 * 下拉刷新列表 Fragment：在 RecycleViewFragment 之上，布局里的 R.id.refreshLayout
 * （android.support.v4.widget.SwipeRefreshLayout，可省略）下拉时刷新；页面建好后自动请求第一页，
 * 下拉 / requestDataRefresh() 重新请求第一页，滑到底请求下一页。
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends RecycleViewFragment<P, A, M> {

    private SwipeRefreshLayout refreshLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup goes through the view passed in, which is the rootView that onCreateView
        // returned.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // When the layout has no refreshLayout, there is no pull gesture and the progress methods
        // do nothing.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        page = 1;
        // This runs after super, so the adapter exists before the presenter can answer.
        presenter.getList(rootView, page, count, 0);
    }

    /** 重新请求第一页 */
    protected void requestDataRefresh() {
        // After a refresh, the next load-more asks for page 2 again.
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
