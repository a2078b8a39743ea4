/*
 * Searches users in a refreshable list managed by SwipeRefreshColorActivity. Tapping search stores
 * the trimmed word on SearchListPresenter and refreshes, so the next load uses the word. Taps on a
 * row or an avatar open UserInfoActivity with the row's memberId. The follow button sends a
 * request whose reply comes back through cancel. The reply is matched to its row only through
 * mPosition, saved at tap time. cancel then flips is_focus on that row locally instead of
 * reloading the list.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.SearchAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.SearchListBean;
import com.lm.yuandou.presenter.SearchListPresenter;
import com.lm.yuandou.view.GzView;

import java.util.List;

/**
 * 搜索用户：输入昵称或 ID 点“搜索”（Video/usersearch；没有输入时不请求）。点一行或头像看主页，
 * 点“关注 / 已关注”关注或取消关注（11 / 12）。
 */
public class SearchActivity extends SwipeRefreshColorActivity<SearchListPresenter, SearchAdapter, SearchListBean.SearchList>
        implements GzView<SearchListBean.SearchList> {

    @Bind(R.id.et_search)
    EditText mEtSearch;

    /** 正在关注 / 取消关注的那一行 */
    private int mPosition;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected String provideTitle() {
        return "搜索";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SearchListPresenter createPresenter() {
        return new SearchListPresenter(getContext(), null);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SearchAdapter provideAdapter() {
        // data is the list held by the base class, so the adapter shows whatever the refresh loads
        // into it.
        return new SearchAdapter(getContext(), data);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // BaseQuickAdapter inflates a layout-id empty view against its bound RecyclerView, so
        // bindToRecyclerView must come first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        // The word is set before requestDataRefresh, so the refreshed request carries it.
        presenter.setWord(mEtSearch.getText().toString().trim());
        requestDataRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openUser(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        switch (view.getId()) {
            case R.id.iv_headPic:
                openUser(position);
                break;
            case R.id.tv_attention:
                // Saved so that cancel knows which row to flip when the reply arrives.
                mPosition = position;
                SearchListBean.SearchList item = this.adapter.getData().get(position);
                // An is_focus of 1 sends 12; any other value sends 11. For example, is_focus 2
                // sends 11.
                presenter.newsChange(rootView, item.memberId, item.is_focus == 1 ? 12 : 11);
                break;
        }
    }

    private void openUser(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", adapter.getData().get(position).memberId);
        startActivity(UserInfoActivity.class, bundle);
    }

    @Override
    public void cancel(List<String> list) {
        // Reads the row saved in mPosition, not one taken from the reply.
        SearchListBean.SearchList item = adapter.getData().get(mPosition);
        // 1 becomes 2, and every other value becomes 1. For example, 2 becomes 1 and 0 becomes 1.
        item.is_focus = item.is_focus == 1 ? 2 : 1;
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty; this screen gets its follow results only through cancel.
     */
    @Override
    public void focus(List<String> list, int position) {
    }

    /**
     * Left empty; this screen has no like action.
     */
    @Override
    public void like(List<String> list) {
    }
}
