/*
 * Base Activity for paged RecyclerView lists. initAllMembersView runs at the end of
 * ToolBarActivity.onCreate, after the presenter exists. It installs the layout manager and
 * adapter, makes this the item, child click and load-more listener, and calls the setEmptyView
 * hook. Scrolling to the end raises page and asks the presenter for type 2. Results come back
 * through the ArrayView methods, which all go to RecycleViewFragment.showPage, and afterwards data
 * is the adapter's own list.
 */
package com.lm.yuandou.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.view.base.ArrayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 Activity 基类：内容布局里的 R.id.recycle_view 配上 provideLayoutManager() 和 provideAdapter()，
 * 在 initAllMembersView() 里装好；第一页由子类自己请求。默认实现 ArrayView：第一页和刷新替换数据，
 * 加载更多追加；一页不足 count 条时结束加载更多。
 */
public abstract class RecycleViewColorActivity<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends ToolBarColorActivity<P> implements ArrayView<M>, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected RecyclerView recyclerView;
    /**
     * Starts empty; after each page it is the adapter's list, so it matches what is shown.
     */
    protected List<M> data;
    protected A adapter;
    /** 当前页（从 1 开始）和每页条数 */
    protected int page = 1;
    protected int count = 10;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        data = new ArrayList<>();
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(provideLayoutManager());
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        setEmptyView();
        // setLoadMore runs last so the adapter and recyclerView it needs are already in place.
        setLoadMore();
    }

    /** 子类在这里设置空布局 */
    protected void setEmptyView() {
    }

    protected void setLoadMore() {
        // This method can be overridden; an override that does nothing leaves the list without
        // paging.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, for example from 1 to 2 on the first scroll to the
        // end; the SwipeRefresh subclass sets it back to 1 on refresh.
        page++;
        presenter.getList(rootView, page, count, 2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void addDatas(List<M> ms, int total) {
        // First-load and refresh results replace the list, while loadMore appends.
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
        // data is reassigned because showPage returns the adapter's current list after a replace
        // or an append.
        data = RecycleViewFragment.showPage(adapter, ms, replace, count);
    }

    /**
     * The progress methods are empty here; SwipeRefreshColorActivity overrides them to drive its
     * spinner.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
