/*
 * Withdrawal-history list screen. It hands the swipe-refresh base class a title, layout, vertical
 * linear layout manager, WithdrawListAdapter and WithdrawListPresenter through its provide hooks.
 * Taps on a row do nothing, and an empty-state layout is attached so the list shows a placeholder
 * when it has no records.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.WithdrawListAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.WithdrawListBean;
import com.lm.yuandou.presenter.WithdrawListPresenter;
import com.lm.yuandou.view.base.ArrayView;

public class WithListActivity extends SwipeRefreshColorActivity<WithdrawListPresenter, WithdrawListAdapter, WithdrawListBean.WithdrawList> implements ArrayView<WithdrawListBean.WithdrawList> {
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "提现明细";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_detail_withdraw;
    }

    @Override
    protected WithdrawListAdapter provideAdapter() {
        // data is the base class's list field, so the adapter and the base class work on the same
        // list instance.
        return new WithdrawListAdapter(getContext(), data);
    }

    @Override
    public WithdrawListPresenter createPresenter() {
        return new WithdrawListPresenter();
    }


    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter must be bound to the RecyclerView first, because BaseQuickAdapter inflates
        // an empty view given as a layout id using that RecyclerView as parent.
        adapter.bindToRecyclerView(recyclerView);    //空布局显示
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
