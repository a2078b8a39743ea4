/*
 * Shows the user's orders in a pull-to-refresh vertical list and sends taps to order details, an
 * express form or a refund confirmation dialog. The SwipeRefreshFragment base uses the provide*
 * hooks to build the list and adapter, and the presenter, built with the value 2, loads the items.
 * Showing or resuming the fragment reloads the list, but only once the adapter exists. Row taps
 * reuse one shared Bundle, while button taps inside a row build a new Bundle each time.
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
import com.lm.yuandou.activity.ApplyRefundActivity;
import com.lm.yuandou.activity.FillExpressActivity;
import com.lm.yuandou.activity.UserOrderInfoActivity;
import com.lm.yuandou.adapter.UserOMAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.presenter.UserOMPresenter;
import com.lm.yuandou.view.base.ArrayView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class UserORFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList>
        implements ArrayView<OMBean.OMList> {
    /**
     * One Bundle reused for every row tap. It is cleared before each use so keys from an earlier
     * tap never carry over.
     */
    private Bundle mBundle;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        // Created here, so a row tap before initAllMembersView has run would find this field null.
        mBundle = new Bundle();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter null check skips the reload when resume happens before the list is built.
        if (adapter != null) {
            requestDataRefresh();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again. Hiding it does nothing.
        if (!hidden && adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_product;
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter must be bound to the RecyclerView before setEmptyView, because the empty
        // layout is inflated into that RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    protected UserOMAdapter provideAdapter() {
        // Shares the base class's data list, so the presenter's results reach the adapter through
        // that list.
        return new UserOMAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's current data, so the position must still be valid for
        // that list.
        OMBean.OMList om = (OMBean.OMList) adapter.getData().get(position);
        String orderId = om.orderId;
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        // Passes type 1 together with the order id to the detail screen. The refund path sends the
        // same pair.
        mBundle.putInt("type", 1);
        startActivity(UserOrderInfoActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        OMBean.OMList omList = (OMBean.OMList) adapter.getData().get(position);
        String orderId = omList.orderId;
        switch (view.getId()) {
            // The return button copies the product name, count, image, spec name and order id into
            // a new Bundle. The count is turned into a string with num + "", so a count of 3
            // becomes "3".
            case R.id.tv_tuihuo:
                Bundle bundle = new Bundle();
                bundle.putString("product_name",omList.product_name );
                bundle.putString("num", omList.num+"");
                bundle.putString("list_img",omList.list_img );
                bundle.putString("specs_name", omList.specs_name);
                bundle.putString("orderId",omList.orderId);
                startActivity(FillExpressActivity.class,bundle);
                break;
            // The refund button does not start the refund screen directly. It opens a confirmation
            // dialog first.
            case R.id.tv_tuikuan:
                refund(orderId);
                break;
        }
    }

    /**
     * 确定退款
     */
    private void refund(final String orderId) {
        // Builds a centered dialog that closes on an outside touch or the back key, and sets its
        // title to the refund question as it is being shown. Cancel only closes it. Confirm closes
        // it and then opens ApplyRefundActivity with the order id and type 1.
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        // Sets the title in onShowing so the text is in place before the dialog
                        // appears.
                        TextView tv_title= anyLayer.getView(R.id.tv_title);
                        tv_title.setText("确定退款？");
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {
                    }
                })

                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();

                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        Bundle bundle =new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putInt("type", 1);
                        startActivity(ApplyRefundActivity.class, bundle);
                    }
                })

                .show();
    }

    @Override
    public UserOMPresenter createPresenter() {
        // The presenter receives 2 as given. The fragment does nothing else with this value.
        return new UserOMPresenter(2);
    }
}
