/*
 * Shows a list of shop businesses with a "see more" footer that opens the full
 * ShopMainBusinessActivity. After the base class inflates fragment_shop_main_rv,
 * initAllMembersView attaches an empty adapter plus the footer and asks the presenter for data.
 * The presenter answers through model, which replaces the adapter's contents with the returned
 * list.
 */
package com.lm.yuandou.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lm.yuandou.R;
import com.lm.yuandou.activity.ShopMainBusinessActivity;
import com.lm.yuandou.adapter.ShopMainBusinessAdapter;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.presenter.ShopMainBusinessPresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

public class ShopMainBusinessFragment extends ToolBarFragment<ShopMainBusinessPresenter> implements EntityView<List<ShopMainBean.BusinessBeen>> {

    @Bind(R.id.rv_shop_list)
    RecyclerView rvShopList;

    private ShopMainBusinessAdapter mBusinessAdapter;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_main_rv;
    }

    @Override
    public ShopMainBusinessPresenter createPresenter() {
        return new ShopMainBusinessPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Starts with an empty list, so the RecyclerView has an adapter and footer before the
        // presenter's data arrives.
        mBusinessAdapter = new ShopMainBusinessAdapter(new ArrayList<>());
        mBusinessAdapter.addFooterView(footView());
        rvShopList.setAdapter(mBusinessAdapter);
        // Runs once per view setup; model is the callback that receives the result.
        presenter.getData();
    }

    @Override
    public void model(List<ShopMainBean.BusinessBeen> businessBeens) {
        // Replaces the whole list rather than appending; the footer view stays in place.
        mBusinessAdapter.setNewData(businessBeens);
    }

    private View footView(){
        // Inflated with no parent because the adapter attaches it as a footer.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_see_more, null);
        LinearLayout llSeeMore = view.findViewById(R.id.ll_see_more);
        llSeeMore.setOnClickListener(view1 -> startActivity(new Intent(getContext(),ShopMainBusinessActivity.class)));
        return view;
    }
}
