/*
 * Lists orders from a UserOMPresenter built with code 3, reloading on resume and whenever the
 * fragment is shown again. Tapping a row opens UserOrderInfoActivity with type 2. Row buttons
 * either open ExpressInfoActivity directly or first show a centred AnyLayer dialog built from
 * pop_cache. In that dialog, confirming receipt calls presenter.confirm, and confirming a refund
 * opens ApplyRefundActivity. Both dialogs close on an outside touch, the back key or tv_dismiss;
 * only tv_affirm goes on to act.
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
import com.lm.yuandou.activity.ExpressInfoActivity;
import com.lm.yuandou.activity.UserOrderInfoActivity;
import com.lm.yuandou.adapter.UserOMAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.presenter.UserOMPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 待收货
 */

public class UserOGFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList>
        implements ArrayView<OMBean.OMList>
{
    /**
     * Reused by the row tap and the logistics button; each clears it before filling it.
     */
    private Bundle mBundle;

    @Override
    protected int provideContentViewId()
    {
        return R.layout.fragment_all_product;
    }

    @Override
    protected String provideTitle()
    {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager()
    {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view)
    {
        super.initAllMembersView(view);
        mBundle = new Bundle();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // An early resume, before the adapter exists, does no reload.
        if (adapter != null)
            requestDataRefresh();
    }


    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so the reload also runs here when the
        // fragment becomes visible.
        if (!hidden)
        {
            if (adapter != null)
                requestDataRefresh();
        }
    }

    @Override
    protected UserOMAdapter provideAdapter()
    {
        return new UserOMAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        List result = adapter.getData();
        OMBean.OMList omList = (OMBean.OMList) result.get(position);
        String orderId = omList.orderId;
        // Cleared so extras from an earlier tap, such as type, do not leak into this launch.
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        mBundle.putInt("type", 2);
        startActivity(UserOrderInfoActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        super.onItemChildClick(adapter, view, position);
        List result = adapter.getData();
        OMBean.OMList omList = (OMBean.OMList) result.get(position);
        // Read once and shared by all four buttons.
        String orderId = omList.orderId;
        switch (view.getId())
        {
            case R.id.tv_look:
                //查看物流
                mBundle.clear();
                mBundle.putString("orderId", orderId);
                startActivity(ExpressInfoActivity.class, mBundle);
                break;
            case R.id.tv_confirm:
                //确认收货
                confirmOrder(orderId);
                break;
            case R.id.tv_tuikuan:
                //退款
                refund(orderId, 1);
                break;
            case R.id.tv_thtk:
                //退货退款
                refund(orderId, 2);
                break;
        }
    }

    @Override
    public UserOMPresenter createPresenter()
    {
        return new UserOMPresenter(3);
    }

    @Override
    protected void setEmptyView()
    {
        super.setEmptyView();
      // The layout-id setEmptyView needs the adapter bound to recyclerView first.
      adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private void confirmOrder(final String orderId)
    {
        // The dialog is built and shown in one chain; the order is not touched until tv_affirm is
        // clicked.
        AnyLayer.with(getContext()).contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener()
                {
                    @Override
                    public void onShowing(AnyLayer anyLayer)
                    {
                        // pop_cache is also used by refund, so each dialog writes its own prompt
                        // into tv_title while it is showing.
                        TextView tvPrompt = (TextView) anyLayer.getView(R.id.tv_title);
                        tvPrompt.setText("确定收货？");
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer)
                    {

                    }

                }).onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener()
        {
            @Override
            public void onClick(AnyLayer anyLayer, View view)
            {
                // Only closes the dialog; nothing else happens.
                anyLayer.dismiss();
            }
        }).onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener()
        {
            @Override
            public void onClick(AnyLayer anyLayer, View view)
            {
                // The dialog closes first, then presenter.confirm runs with rootView, the order id
                // and a fixed 3.
                anyLayer.dismiss();
                presenter.confirm(rootView, orderId, 3);
            }
        }).show();
    }

    /**
     * 退货退款
     * 退款  type 1
     * 退货退款 type 2
     */
    private void refund(final String orderId, final int type)
    {
        // Uses the same layout and dismiss rules as confirmOrder; the affirm listener captures
        // orderId and type, which are final.
        AnyLayer.with(getContext()).contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener()
                {
                    @Override
                    public void onShowing(AnyLayer anyLayer)
                    {
                        TextView tvPrompt = (TextView) anyLayer.getView(R.id.tv_title);
                        tvPrompt.setText("确定退款？");
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer)
                    {

                    }

                }).onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener()
        {
            @Override
            public void onClick(AnyLayer anyLayer, View view)
            {
                anyLayer.dismiss();
            }
        }).onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener()
        {
            @Override
            public void onClick(AnyLayer anyLayer, View view)
            {
                anyLayer.dismiss();
                // No request is sent from here; ApplyRefundActivity receives orderId and type in a
                // new bundle.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putInt("type", type);
                startActivity(ApplyRefundActivity.class, bundle);
            }
        }).show();
    }
}
