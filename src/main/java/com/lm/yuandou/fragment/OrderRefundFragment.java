/*
 * Lists orders loaded by OrderManagerPresenter with argument 6 and reloads them on resume or
 * re-show. Tapping a row opens RefundOrderActivity with the order's id, and tv_look opens
 * ExpressInfoActivity. The agree, refuse and receive-and-refund buttons share one confirmation
 * dialog, agree(). Each passes its own title and a local type of 1, 2 or 3, and agree() maps that
 * type to a presenter call only when the affirm button is pressed.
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
import com.lm.yuandou.activity.ExpressInfoActivity;
import com.lm.yuandou.activity.RefundOrderActivity;
import com.lm.yuandou.adapter.OrderManagerAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.presenter.OrderManagerPresenter;
import com.lm.yuandou.view.base.ArrayView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class OrderRefundFragment extends SwipeRefreshFragment<OrderManagerPresenter, OrderManagerAdapter, OMBean.OMList> implements ArrayView<OMBean.OMList> {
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
        // One Bundle is reused for both activity launches and is cleared before each.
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
        // Show and hide transactions skip onResume, so becoming visible reloads separately.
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
        // Unlike the other tabs, the row tap sends only orderId, with no type.
        startActivity(RefundOrderActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        String orderId = ((OMBean.OMList) adapter.getData().get(position)).orderId;
        // The three refund buttons differ only in title and local type. tv_look leaves the list
        // for the express screen, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_agree:
                agree(orderId, "同意退款？", 1);
                break;

            case R.id.tv_refuse:
                agree(orderId, "拒绝退款？", 2);
                break;

            case R.id.tv_get_and_refund:
                agree(orderId, "确定收到商品并退款？", 3);
                break;

            case R.id.tv_look:
                mBundle.clear();
                mBundle.putString("orderId", orderId);
                startActivity(ExpressInfoActivity.class, mBundle);
                break;

        }
    }

    @Override
    public OrderManagerPresenter createPresenter() {
        // The argument is passed to the presenter unexplained; the other tabs use 2, 3 and 5.
        return new OrderManagerPresenter(6);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    /**
     * The type is a local selector for the affirm branch, not the value sent to the server. The
     * dialog closes on an outside tap or back without calling the presenter.
     */
    private void agree(String orderId, String title, final int type) {
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    // The caller's title is written into the shared pop_cache layout as it shows;
                    // title and orderId are captured from the enclosing call.
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        ((TextView) anyLayer.getView(R.id.tv_title)).setText(title);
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
                        anyLayer.dismiss();
                        // Each local type maps to a different presenter call and code. For
                        // example, tv_get_and_refund gives type 3, which calls
                        // presenter.agree(rootView, orderId, 3), while tv_agree gives type 1,
                        // which calls presenter.agree with 4. Any other type just closes the
                        // dialog.
                        if (type == 1) {
                            //同意
                            presenter.agree(rootView, orderId, 4);
                        } else if (type == 2) {
                            //拒绝
                            presenter.refuse(rootView, orderId, 5);
                        } else if (type == 3) {
                            //退款
                            presenter.agree(rootView, orderId, 3);
                        }
                    }
                })
                .show();
    }
}
