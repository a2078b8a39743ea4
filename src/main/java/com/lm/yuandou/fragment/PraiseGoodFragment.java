/*
 * Shows a vertical list of ComBean.Com rows fetched by a PraiseListPresenter, which is built from
 * the fragment's "type" and "productId" arguments. The list reloads each time the fragment resumes
 * or is shown again, once the adapter exists. Tapping a row opens RefundUserActivity with that
 * row's order id. An empty layout is shown when there are no rows.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.RefundUserActivity;
import com.lm.yuandou.adapter.PraiseSuperAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.ComBean;
import com.lm.yuandou.presenter.PraiseListPresenter;
import com.lm.yuandou.view.base.ArrayView;

public class PraiseGoodFragment extends SwipeRefreshFragment<PraiseListPresenter,PraiseSuperAdapter,ComBean
        .Com> implements
ArrayView<ComBean.Com> {


    /**
     * One Bundle is reused for every navigation, so it is cleared before each use to keep extras
     * from an earlier tap out of the next activity.
     */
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
    protected void initAllMembersView(View v) {
        super.initAllMembersView(v);
        mBundle = new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is still null before the view has been set up, so this guard skips the reload on
        // any resume that comes that early.
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is false when the fragment is shown again after a hide/show switch, which does
        // not go through onResume, so the reload has to happen here as well.
        if (!hidden) {
            if (adapter != null) {
                requestDataRefresh();
            }
        }
    }

    @Override
    protected PraiseSuperAdapter provideAdapter() {
        return new PraiseSuperAdapter(getContext(), getActivity(),data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ComBean.Com list = (ComBean.Com) adapter.getData().get(position);
        String orderId = list.orderId;//订单ID
        mBundle.clear();
        mBundle.putString("orderId",orderId);
        startActivity(RefundUserActivity.class,mBundle);
    }

    @Override
    public PraiseListPresenter createPresenter() {
        // getArguments() must be non-null here; a missing "type" reads as 0 and a missing
        // "productId" reads as null.
        int type = getArguments().getInt("type");
        String productId = getArguments().getString("productId");//id
        return new PraiseListPresenter(type,productId);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // BaseQuickAdapter needs a bound RecyclerView before it can inflate an empty view from a
        // layout id, so binding has to come first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
