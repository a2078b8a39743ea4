/*
 * Shows a swipe-refresh list of power records loaded through MyPowerPresenter, above three header
 * TextViews filled from a sticky MyPowerEvent. onCreateView lets the base class inflate
 * fragment_my_power, then binds the header views with ButterKnife and registers with EventBus;
 * onDestroyView reverses both. Because the subscription is sticky, the last sticky-posted
 * MyPowerEvent is delivered as soon as the fragment registers. The header therefore fills even
 * when the event was posted before this view existed.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.MyPowerAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.MyPowerBean;
import com.lm.yuandou.bean.MyPowerEvent;
import com.lm.yuandou.presenter.MyPowerPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPowerFragment extends SwipeRefreshFragment<MyPowerPresenter, MyPowerAdapter, MyPowerBean.ListBean> implements ArrayView<MyPowerBean.ListBean> {

    @Bind(R.id.tv_my_powers)
    TextView tvMyPowers;
    @Bind(R.id.tv_base_powers)
    TextView tvBasePowers;
    @Bind(R.id.tv_add_powers)
    TextView tvAddPowers;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_power;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyPowerAdapter provideAdapter() {
        // The adapter is handed the base class's data list rather than a copy made here.
        return new MyPowerAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public MyPowerPresenter createPresenter() {
        return new MyPowerPresenter();
    }

    @Override
    public void addDatas(List<MyPowerBean.ListBean> listBeens, int i) {
        super.addDatas(listBeens, i);
    }


    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The recycler view must be attached first, because the layout-id form of setEmptyView
        // inflates the empty layout against the attached RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void myPower(MyPowerEvent event) {
        String growth = event.getGrowth();
        String add_growth = event.getAdd_growth();

        tvBasePowers.setText(growth);
        tvAddPowers.setText(add_growth);
        // The total is the two strings joined by a plus sign, not a sum: growth "120" and
        // add_growth "30" display as "120+30".
        tvMyPowers.setText(growth + "+" + add_growth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding has to come before registering. A sticky MAIN-mode event can be delivered
        // synchronously during register when called on the main thread, and it writes straight
        // into these TextViews.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering stops later events from writing into the fields that ButterKnife.unbind
        // has just nulled.
        EventBus.getDefault().unregister(this);
    }
}
