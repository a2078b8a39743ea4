/*
 * Lists comments in a refreshable list: the base class supplies the data list, refresh and
 * loading, this class supplies the title, layout, a vertical linear layout manager and a
 * ComAdapter over the shared data. Tapping a commenter's head picture opens that member's profile,
 * plain item taps do nothing, and an empty layout is shown when there are no rows.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.ComAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.ComListBean;
import com.lm.yuandou.presenter.ComListPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public class ComActivity extends SwipeRefreshColorActivity<ComListPresenter, ComAdapter, ComListBean.ComList> implements ArrayView<ComListBean.ComList> {

    @Override
    protected String provideTitle() {
        return "评论";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_friendlist;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ComAdapter provideAdapter() {
        return new ComAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Reads the adapter's current data so the position matches the tapped row; only the head
        // picture id is handled.
        List data = adapter.getData();
        switch (view.getId()) {
            case R.id.iv_headPic:
                Bundle bundle1 = new Bundle();
                bundle1.clear();
                bundle1.putString("memberId", ((ComListBean.ComList) (data.get(position))).memberId);
                startActivity(UserInfoActivity.class, bundle1);
                break;
        }
    }

    @Override
    public ComListPresenter createPresenter() {
        return new ComListPresenter();
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter is attached to recyclerView before setEmptyView with a layout id, because
        // the empty layout is inflated against that attached view.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
