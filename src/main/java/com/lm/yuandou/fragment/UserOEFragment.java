/*
 * Lists orders from a UserOMPresenter built with code 4, reloading on resume and whenever the
 * fragment is shown again. Tapping a row opens UserOrderInfoActivity with the order id and a type
 * of 3. The tv_evaluate button in a row opens EvaluateActivity with the order id, product name,
 * image and spec name. Both paths fill one shared bundle after clearing it.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.EvaluateActivity;
import com.lm.yuandou.activity.UserOrderInfoActivity;
import com.lm.yuandou.adapter.UserOMAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.presenter.UserOMPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

/**
 * 待评价
 */

public class UserOEFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList>
        implements ArrayView<OMBean.OMList>
{
    /**
     * Shared by the row-tap and evaluate paths; each path clears it before filling it.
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
        // Must exist before any click, because both click handlers use it without a null check.
        mBundle = new Bundle();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Skipped while adapter is still null, which is the case before the base class has built
        // the list.
        if (adapter != null)
            requestDataRefresh();
    }


    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so becoming visible again also triggers
        // a reload.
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
        // Cleared so extras left by the evaluate path, such as list_img, do not reach the order
        // screen.
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        mBundle.putInt("type", 3);
        startActivity(UserOrderInfoActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        super.onItemChildClick(adapter, view, position);
        List result = adapter.getData();
        // The row is read before the switch, so every child view id works on the same tapped
        // order.
        OMBean.OMList omList = (OMBean.OMList) result.get(position);
        switch (view.getId())
        {
            case R.id.tv_evaluate:
                //跳转到评价页面
                mBundle.clear();
                mBundle.putString("specs_name",omList.specs_name);
                mBundle.putString("orderId",omList.orderId);
                mBundle.putString("list_img",omList.list_img);
                mBundle.putString("product_name",omList.product_name);
                startActivity(EvaluateActivity.class, mBundle);
                break;
        }
    }

    @Override
    public UserOMPresenter createPresenter()
    {
        return new UserOMPresenter(4);
    }

    @Override
    protected void setEmptyView()
    {
        super.setEmptyView();
      // The layout-id setEmptyView needs the adapter bound to recyclerView first.
      adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
