/*
 * Lists orders loaded by OrderManagerPresenter with argument 3 and reloads them on every resume or
 * re-show. Tapping a row opens OrderInfoActivity with the order's id and type 2, and the tv_look
 * child button opens ExpressInfoActivity with the id only. One Bundle, created in
 * initAllMembersView, is reused for every launch.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ExpressInfoActivity;
import com.lm.yuandou.activity.OrderInfoActivity;
import com.lm.yuandou.adapter.OrderManagerAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.presenter.OrderManagerPresenter;
import com.lm.yuandou.view.base.ArrayView;

public class OrderAlreadyFragment extends SwipeRefreshFragment<OrderManagerPresenter, OrderManagerAdapter, OMBean.OMList> implements ArrayView<OMBean.OMList> {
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
        // Clicks read and write this single Bundle, so it has to exist before the list can be
        // tapped.
        mBundle = new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Reloading on each resume keeps the tab in step with changes made in the activities
            // it opens.
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions skip onResume, so becoming visible triggers its own reload.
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
        String orderId = ((OMBean.OMList) adapter.getData().get(position)).orderId;
        // Clearing first stops keys from an earlier launch from leaking into this one, such as
        // "type" into the express screen.
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        mBundle.putInt("type", 2);
        startActivity(OrderInfoActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        String orderId = ((OMBean.OMList) adapter.getData().get(position)).orderId;
        // Child ids other than tv_look fall through and do nothing here.
        switch (view.getId()) {
            case R.id.tv_look:
                mBundle.clear();
                mBundle.putString("orderId", orderId);
                startActivity(ExpressInfoActivity.class, mBundle);
                break;
        }
    }

    @Override
    public OrderManagerPresenter createPresenter() {
        // The argument is passed to the presenter unexplained; the sibling order tabs pass 2, 5
        // and 6.
        return new OrderManagerPresenter(3);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
