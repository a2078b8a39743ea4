/*
 * Shows collected goods in a three-column pull-to-refresh grid fed by GoodCollectPresenter, and
 * opens GoodDetailActivity when an item is tapped. initAllMembersView measures the screen, and
 * provideAdapter hands that width and height to GoodMyAdapter. When the list is empty, the
 * activity_empty layout is shown.
 */
package com.lm.yuandou.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.GoodDetailActivity;
import com.lm.yuandou.adapter.GoodMyAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.GoodMyBean;
import com.lm.yuandou.presenter.GoodCollectPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public class GoodsCollectFragment extends SwipeRefreshFragment<GoodCollectPresenter, GoodMyAdapter, GoodMyBean.GoodMy>
        implements ArrayView<GoodMyBean.GoodMy> {
    /**
     * Screen width and height in pixels, read from the default display; both stay 0 until
     * initAllMembersView has run.
     */
    int x, y;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        x = size.x;
        y = size.y;
    }

    @Override
    protected GoodMyAdapter provideAdapter() {
        return new GoodMyAdapter(getContext(),data,x,y);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's own list, so the position indexes the rows as currently displayed;
        // that item's productId is passed under the "productId" key.
        List<GoodMyBean.GoodMy> data = adapter.getData();
        Bundle bundle=new Bundle();
        bundle.putString("productId",data.get(position).productId);
        startActivity(GoodDetailActivity.class,bundle);
    }

    @Override
    public GoodCollectPresenter createPresenter() {
        return new GoodCollectPresenter();
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // setEmptyView with a layout id inflates the layout against the bound RecyclerView, so the
        // adapter must be bound first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);

    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_works;
    }
    @Override
    protected String provideTitle() {
        return null;
    }
}
