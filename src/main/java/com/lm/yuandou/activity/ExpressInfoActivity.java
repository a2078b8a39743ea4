/*
 * Shows the shipment tracking steps of one order. initAllMembersView passes the "orderId" extra to
 * ExpressPresenter.deliver, and the answer arrives in model, which puts the list of steps on
 * screen.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.LogisticsAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ExpInfoBean;
import com.lm.yuandou.presenter.ExpressPresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

/**
 * 物流信息："orderId" 的物流轨迹，最新的在最上
 */
public class ExpressInfoActivity extends ToolBarColorActivity<ExpressPresenter> implements EntityView<List<ExpInfoBean>> {
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    @Override
    protected String provideTitle() {
        return "物流信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_express_info;
    }

    @Override
    public ExpressPresenter createPresenter() {
        return new ExpressPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The activity must be started with an "orderId" extra.
        presenter.deliver(rootView, getIntent().getExtras().getString("orderId"));
    }

    @Override
    public void model(List<ExpInfoBean> list) {
        // A fresh adapter is built for each answer, replacing any rows shown before.
        mRecycleView.setAdapter(new LogisticsAdapter(getContext(), list));
    }
}
