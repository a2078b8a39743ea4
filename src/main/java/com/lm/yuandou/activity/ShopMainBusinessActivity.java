/*
 * Shows a paged merchant list. initAllMembersView sets up the adapter, dividers, pull-to-refresh
 * and load-more, then asks ShopMainBusinessPresenter for page 1. A refresh resets page to 1 and
 * load-more increments it, and both call the same presenter.getList. The presenter returns each
 * page through model, which replaces or appends the rows depending on page.
 */
package com.lm.yuandou.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.ShopMainBusinessAdapter;
import com.lm.yuandou.base.ToolBarActivity;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.presenter.ShopMainBusinessPresenter;
import com.lm.yuandou.view.base.EntityView;
import com.lm.yuandou.widget.SuperDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:商户列表
 */
public class ShopMainBusinessActivity extends ToolBarActivity<ShopMainBusinessPresenter> implements EntityView<List<ShopMainBean.BusinessBeen>> {

    @Bind(R.id.rv_shop_list)
    RecyclerView rvShopList;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;

    private ShopMainBusinessAdapter mAdapter;
    /**
     * Page number of the latest request; model reads it to choose between replacing and appending,
     * so it must be set before getList is called.
     */
    private int page = 1;
    /**
     * Number of items asked for on each page.
     */
    private int size = 10;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_main_business;
    }

    @Override
    protected String provideTitle() {
        return "商户列表";
    }

    @Override
    public ShopMainBusinessPresenter createPresenter() {
        return new ShopMainBusinessPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mAdapter = new ShopMainBusinessAdapter(new ArrayList<>());
        rvShopList.setAdapter(mAdapter);
        rvShopList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvShopList .addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(getContext()).setDividerColor(ContextCompat.getColor(getContext(), R.color.line_color_2))));
        srl.setOnRefreshListener(() -> {
            page = 1;
            presenter.getList(rootView,srl,page,size);
        });
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            presenter.getList(rootView,srl,page,size);
        },rvShopList);
        presenter.getList(rootView,srl,page,size);
    }

    @Override
    public void model(List<ShopMainBean.BusinessBeen> list) {
        // Page 1, the first load or a refresh, replaces the list; later pages are added after it.
        if (page==1){
            mAdapter.setNewData(list);
        }else {
            mAdapter.addData(list);
        }
        // A non-empty page re-arms load-more so the next scroll asks for page+1, while an empty
        // page calls loadMoreEnd. For example, if page 3 comes back with no items, no further page
        // is requested until a refresh.
        if (list.size()>0){
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }
    }
}
