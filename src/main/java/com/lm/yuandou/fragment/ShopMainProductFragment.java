/*
 * Shows products in a RecyclerView under a toolbar, with a footer row that opens the full product
 * list. initAllMembersView builds an empty adapter, attaches the footer and the row-click handler,
 * and then asks the presenter for data. The data arrives in model, which replaces the adapter's
 * list. Tapping a product opens GoodDetailActivity with its id as a string extra.
 */
package com.lm.yuandou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.GoodDetailActivity;
import com.lm.yuandou.activity.ShopMainProductActivity;
import com.lm.yuandou.adapter.ShopMainProductAdapter;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.presenter.ShopMainProductPresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

public class ShopMainProductFragment extends ToolBarFragment<ShopMainProductPresenter>
        implements EntityView<List<ShopMainBean.ProductBeen>> {
    @Bind(R.id.rv_shop_list)
    RecyclerView rvShopList;
    /**
     * Created in initAllMembersView and written by model, so model must not run before that setup.
     */
    private ShopMainProductAdapter mProductAdapter;

    @Override
    public ShopMainProductPresenter createPresenter() {
        return new ShopMainProductPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Starts empty; rows appear only once model delivers a list.
        mProductAdapter = new ShopMainProductAdapter(new ArrayList<>());
        mProductAdapter.addFooterView(footView());
        rvShopList.setAdapter(mProductAdapter);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean from the adapter's current list, so the position matches the list
                // on screen.
                ShopMainBean.ProductBeen productBeen = (ShopMainBean.ProductBeen) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
                Bundle bundle = new Bundle();
                // Appending an empty string turns the id into its string form, so the bundle holds
                // productId as a String.
                bundle.putString("productId", productBeen.getProductId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Requested last, after mProductAdapter exists, because the results land in model, which
        // writes to that adapter.
        presenter.getData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_main_rv;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void model(List<ShopMainBean.ProductBeen> list) {
        // Replaces the whole list instead of appending to it; the footer added in
        // initAllMembersView is kept.
        mProductAdapter.setNewData(list);
        Log.e("ShopMainProductFragment", "ShopMainProductFragment");
    }

    private View footView() {
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.view_see_more, null);
        LinearLayout llSeeMore = (LinearLayout) footView.findViewById(R.id.ll_see_more);
        // Clicking the ll_see_more row opens ShopMainProductActivity with fixed storeId and from
        // extras.
        llSeeMore.setOnClickListener((View v) -> {
            Intent intent = new Intent(getContext(), ShopMainProductActivity.class);
            intent.putExtra("storeId", 0);
            intent.putExtra("from", 1);
            startActivity(intent);
        });
        return footView;
    }
}
