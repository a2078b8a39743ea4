/*
 * Likes-list screen. It hands the swipe-refresh base class a title, the friend-list layout, a
 * vertical layout manager, a ZanAdapter and a ZanListPresenter, and adds an empty-state layout.
 * Taps on a row do nothing, but a tap on an item's head picture opens UserInfoActivity for that
 * item's memberId.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.ZanAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.ZanListBean;
import com.lm.yuandou.presenter.ZanListPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public class ZanActivity extends SwipeRefreshColorActivity<ZanListPresenter, ZanAdapter, ZanListBean.ZanList> implements ArrayView<ZanListBean.ZanList> {
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "赞";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_friendlist;
    }

    @Override
    protected ZanAdapter provideAdapter() {
        return new ZanAdapter(getContext(), data);
    }

    @Override
    public ZanListPresenter createPresenter() {
        return new ZanListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // This local list hides the base class's data field and is taken from the adapter that
        // reported the tap, so position indexes the list the row was drawn from.
        List<ZanListBean.ZanList> data = adapter.getData();
        switch (view.getId()) {
            case R.id.iv_headPic:
                Bundle mBundle = new Bundle();
                mBundle.clear();
                // The tapped entry's memberId is the only extra passed, and it tells
                // UserInfoActivity which user to show.
                mBundle.putString("memberId", data.get(position).memberId);
                startActivity(UserInfoActivity.class, mBundle);
                break;
        }
    }


    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // As in the withdrawal history, the adapter is bound to the RecyclerView before the empty
        // layout id is set, since the adapter needs that parent to inflate it.
        adapter.bindToRecyclerView(recyclerView);    //空布局显示
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
