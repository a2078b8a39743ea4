/*
 * Fragment counterpart of RecycleViewColorActivity. ToolBarFragment.onCreateView first inflates
 * the layout, binds recyclerView, creates the presenter and calls initAllMembersView. Then
 * onViewCreated here installs the layout manager and adapter and registers this as click and
 * load-more listener. Scrolling to the end raises page and requests type 2. The static showPage
 * holds the page logic for both list base classes, so a paging change made there applies to each
 * of them.
 */
package com.lm.yuandou.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 Fragment 基类：布局里的 R.id.recycle_view（由 RecycleViewFragment$$ViewBinder 绑定）配上
 * provideLayoutManager() 和 provideAdapter()。页面建好后（initAllMembersView 之后）装好列表；
 * 第一页由子类自己请求。默认实现 ArrayView：第一页和刷新替换数据，加载更多追加；
 * 一页不足 count 条时结束加载更多。
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseQuickAdapter, M> extends ToolBarFragment<P>
        implements ArrayView<M>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    protected RecyclerView recyclerView;
    protected List<M> data;
    protected A adapter;
    /** 当前页（从 1 开始）和每页条数 */
    protected int page = 1;
    protected int count = 10;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data = new ArrayList<>();
        // recyclerView was bound in onCreateView, so it is set here; a layout without
        // R.id.recycle_view fails earlier, in the binder.
        recyclerView.setLayoutManager(provideLayoutManager());
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        setEmptyView();
        setLoadMore();
    }

    /** 子类在这里设置空布局 */
    protected void setEmptyView() {
    }

    protected void setLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        // page is raised before the request, from 1 to 2 on the first scroll to the end, and only
        // SwipeRefreshFragment sets it back to 1.
        presenter.getList(rootView, page, count, 2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void addDatas(List<M> ms, int total) {
        // The first page and a refresh replace the list, while loadMore appends.
        showPage(ms, true);
    }

    @Override
    public void refresh(List<M> ms, int total) {
        showPage(ms, true);
    }

    @Override
    public void loadMore(List<M> ms, int total) {
        showPage(ms, false);
    }

    private void showPage(List<M> ms, boolean replace) {
        hideProgress();
        // data is reassigned to the list the adapter now holds.
        data = showPage(adapter, ms, replace, count);
    }

    /** 列表基类共用：替换或追加一页，一页不足 count 条时结束加载更多；返回适配器的数据 */
    @SuppressWarnings("unchecked")
    static <M> List<M> showPage(BaseQuickAdapter adapter, List<M> ms, boolean replace, int count) {
        // A null page counts as empty, so a null refresh clears the list and ends paging.
        if (ms == null) {
            ms = new ArrayList<>();
        }
        // setNewData swaps in the given list, while addData appends its items to the current one.
        if (replace) {
            adapter.setNewData(ms);
        } else {
            adapter.addData(ms);
        }
        // With count 10, a page of 10 calls loadMoreComplete so the next scroll can request more,
        // and a page of 7 calls loadMoreEnd so paging stops; if the total is exactly 10, the empty
        // second page ends it.
        if (ms.size() < count) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // The adapter's list is returned so the caller's data field follows it after either a
        // replace or an append.
        return adapter.getData();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
