/*
 * Shows a shop page. initAllMembersView reads storeId from the Intent and asks StorePresenter for
 * the store's products. model then shows the owner's avatar and name, the product count and a list
 * of products. Tapping a registered child view of a list row opens GoodDetailActivity with that
 * row's productId.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.ProListAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ProListBean;
import com.lm.yuandou.presenter.StorePresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.base.EntityView;

/**
 * 店铺主页：店主信息和店铺在售商品，点商品图进入商品详情
 */
public class GoodShopActivity extends ToolBarColorActivity<StorePresenter> implements EntityView<ProListBean> {
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    @Override
    protected String provideTitle() {
        return "店铺";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_good_shop;
    }

    @Override
    public StorePresenter createPresenter() {
        return new StorePresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getInt gives 0 if "storeId" is missing; GoodDetailActivity supplies it as an int from
        // the loaded bean.
        int storeId = getIntent().getExtras().getInt("storeId");
        presenter.store(rootView, storeId, 0);
    }

    @Override
    public void model(ProListBean bean) {
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.info.image_head), mIvHead, 2);
        mTvName.setText(bean.info.nickName);
        mTvCount.setText("全部商品：" + bean.count);
        // A new adapter is created on every model call, so a later result replaces the list
        // instead of adding to it.
        ProListAdapter adapter = new ProListAdapter(getContext(), bean.list);
        mRecycleView.setAdapter(adapter);
        // This is a child-click listener, so only the child views that ProListAdapter registers
        // for child clicks lead here; a tap elsewhere on the row does nothing.
        adapter.setOnItemChildClickListener((BaseQuickAdapter a, View view, int position) -> {
            ProListBean.ProList item = (ProListBean.ProList) a.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("productId", item.productId);
            startActivity(GoodDetailActivity.class, bundle);
        });
    }
}
