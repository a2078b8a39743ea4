/*
 * Lists orders loaded by OrderManagerPresenter with argument 2 and reloads them on resume or
 * re-show. Tapping a row opens OrderInfoActivity with the order's id and type 1. tv_go opens
 * DeliverActivity with the id, and tv_cancel asks for confirmation before calling
 * presenter.cancel. The confirmation is an AnyLayer dialog built from the shared pop_cache layout.
 * Only its affirm button reaches the presenter; dismiss, back and outside taps just close it.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.DeliverActivity;
import com.lm.yuandou.activity.OrderInfoActivity;
import com.lm.yuandou.adapter.OrderManagerAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.presenter.OrderManagerPresenter;
import com.lm.yuandou.view.base.ArrayView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class OrderReadyFragment extends SwipeRefreshFragment<OrderManagerPresenter, OrderManagerAdapter, OMBean.OMList> implements ArrayView<OMBean.OMList> {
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
        // This one Bundle is cleared and refilled for every activity launch from this tab.
        mBundle = new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        // The type 1 here differs from the 2 that OrderAlreadyFragment sends to the same activity.
        mBundle.putInt("type", 1);
        startActivity(OrderInfoActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        String orderId = ((OMBean.OMList) adapter.getData().get(position)).orderId;
        // The order id is read before the switch, so all branches act on the tapped row; other
        // child ids do nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消
                cancel(orderId);
                break;

            case R.id.tv_go:
                mBundle.clear();
                // Only orderId is put here; clearing first keeps the "type" from a row tap out of
                // this launch.
                mBundle.putString("orderId", orderId);
                startActivity(DeliverActivity.class, mBundle);
                break;
        }
    }

    @Override
    public OrderManagerPresenter createPresenter() {
        return new OrderManagerPresenter(2);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    private void cancel(String orderId) {
        // The centered dialog uses the shared pop_cache layout over the dialog_bg colour and
        // closes on an outside tap or back. Neither of those reaches the presenter.
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    // The title is set as the layer starts showing, so the shared layout reads the
                    // cancel prompt for this use.
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        ((TextView) anyLayer.getView(R.id.tv_title)).setText("确定取消？");
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // The dialog is dismissed before the request is made. The 1 and the
                        // orderId captured from the clicked row pass to presenter.cancel together
                        // with rootView.
                        anyLayer.dismiss();
                        //取消订单
                        presenter.cancel(rootView, 1, orderId);
                    }
                })
                .show();
    }
}
