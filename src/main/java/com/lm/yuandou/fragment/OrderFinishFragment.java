/*
 * Shows the same refresh-on-show order list as the other order tabs, using OrderManagerPresenter
 * with argument 5 and the shared fragment_all_product layout. Row taps do nothing.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.OrderManagerAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.presenter.OrderManagerPresenter;
import com.lm.yuandou.view.base.ArrayView;

public class OrderFinishFragment extends SwipeRefreshFragment<OrderManagerPresenter, OrderManagerAdapter, OMBean.OMList> implements ArrayView<OMBean.OMList> {
    private Bundle mBundle;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_product;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The Bundle is created here as in the sibling tabs.
        mBundle = new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, once an adapter exists, keeps the list current.
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden value of false means the fragment is shown again; show and hide transactions
        // skip onResume, so this adds the reload.
        if (!hidden && adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    protected OrderManagerAdapter provideAdapter() {
        return new OrderManagerAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        String productId = ((OMBean.OMList) adapter.getData().get(position)).productId;
        view.getId();
    }

    @Override
    public OrderManagerPresenter createPresenter() {
        // The argument is passed to the presenter unexplained; the other tabs use 2, 3 and 6.
        return new OrderManagerPresenter(5);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // Binding the recycler view comes before setEmptyView, whose layout-id form needs the
        // attached RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
