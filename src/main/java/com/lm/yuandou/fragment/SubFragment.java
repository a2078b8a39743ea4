/*
 * Lists SubListBean.SubList items in a swipe-refresh RecyclerView; loading and refreshing come
 * from SwipeRefreshFragment. This subclass supplies the layout, a vertical LinearLayoutManager, a
 * SubAdapter over the inherited data field, a presenter built from the type argument and an
 * empty-state view. Item taps do nothing.
 */
package com.lm.yuandou.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.SubAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.SubListBean;
import com.lm.yuandou.presenter.SubPresenter;
import com.lm.yuandou.view.base.ArrayView;

public class SubFragment extends SwipeRefreshFragment<SubPresenter,SubAdapter,SubListBean.SubList>
implements ArrayView<SubListBean.SubList>
{



    @Override
    protected RecyclerView.LayoutManager provideLayoutManager()
    {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SubAdapter provideAdapter()
    {
        // Built over the inherited data field, which the base class fills.
        return new SubAdapter(getContext(), data);
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.fragment_sub;
    }

    @Override
    protected String provideTitle()
    {
        return null;
    }

    @Override
    public SubPresenter createPresenter()
    {
        // Requires arguments: getArguments() returns null if the fragment was created without
        // them, and a missing type key reads as 0.
        int type = getArguments().getInt("type");
        return new SubPresenter(getContext(),type);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {

    }

    @Override
    protected void setEmptyView()
    {
        super.setEmptyView();
      // The adapter must be bound before the layout-id setEmptyView, because that overload
      // inflates the empty view against the bound RecyclerView.
      adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
