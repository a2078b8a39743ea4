/*
 * Lists growth-value records in a pull-to-refresh list. The inherited data, adapter and
 * recyclerView are configured here with a vertical LinearLayoutManager, a GrowListAdapter built
 * over data, and GrowListPresenter. The toolbar button reads "升级", and tapping tv_edit opens
 * UpgradeActivity. Tapping a row does nothing.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.GrowListAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.GrowListBean;
import com.lm.yuandou.presenter.GrowListPresenter;
import com.lm.yuandou.view.base.ArrayView;

/**
 * Describe: 我的成长值（联合创始人）：成长值记录 User/experiencelist；右上角“升级”去 UpgradeActivity
 */
public class GrowUpActivity extends SwipeRefreshColorActivity<GrowListPresenter, GrowListAdapter, GrowListBean.GrowList> implements ArrayView<GrowListBean.GrowList> {

    @Override
    protected String provideTitle() {
        return "我的成长值";
    }

    @Override
    protected String provideButton() {
        return "升级";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_grow_up;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected GrowListAdapter provideAdapter() {
        // Built over the inherited data list rather than a copy made here.
        return new GrowListAdapter(getContext(), data);
    }

    @Override
    public GrowListPresenter createPresenter() {
        return new GrowListPresenter();
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // BaseQuickAdapter has to be bound to the RecyclerView before setEmptyView(layoutId),
        // because it inflates the empty layout into that view and fails if none is bound.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        startActivity(UpgradeActivity.class);
    }
}
