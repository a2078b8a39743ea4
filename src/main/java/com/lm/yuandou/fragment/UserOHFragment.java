/*
 * Lists orders from a UserOMPresenter built with code 5 in a swipe-refresh RecyclerView, reloading
 * on resume and whenever the fragment is shown again. Tapping a row opens nothing. The child-click
 * handler calls the base handler and then reads the tapped row's productId, but it has no cases
 * for any view id.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.UserOMAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.presenter.UserOMPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public class UserOHFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList>
        implements ArrayView<OMBean.OMList>
{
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
        // Skipped while adapter is null, which is the case before the base class has built the
        // list.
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
        // Built over the inherited data field, which the base class fills.
        return new UserOMAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // The base handler runs before the tapped row is looked up by position.
        super.onItemChildClick(adapter, view, position);
        List result = adapter.getData();
        OMBean.OMList omList = (OMBean.OMList) result.get(position);
        String productId = omList.productId;
        switch (view.getId())
        {
        }
    }

    @Override
    public UserOMPresenter createPresenter()
    {
        // The code 5 is this list's only presenter setting; the other handlers take no extra
        // arguments.
        return new UserOMPresenter(5);
    }

    @Override
    protected void setEmptyView()
    {
        super.setEmptyView();
      // Binding must come before the layout-id setEmptyView, which inflates against the bound
      // RecyclerView.
      adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
