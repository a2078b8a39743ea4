/*
 * Shows a swipe-refresh list of yuandou records loaded through MyYuanDouPresenter, with two header
 * TextViews filled from a sticky MyYuanDouEvent. The list is reloaded whenever the fragment
 * resumes or is shown again after being hidden, once an adapter exists. onCreateView binds views
 * and registers with EventBus after the base class inflates fragment_my_yuandou. onDestroyView
 * unbinds and unregisters in the reverse order.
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
import com.lm.yuandou.adapter.MyYuanDouAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.MyYuanDouBean;
import com.lm.yuandou.bean.MyYuanDouEvent;
import com.lm.yuandou.presenter.MyYuanDouPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyYuanDouFragment extends SwipeRefreshFragment<MyYuanDouPresenter, MyYuanDouAdapter, MyYuanDouBean.ListBean> implements ArrayView<MyYuanDouBean.ListBean> {
    @Bind(R.id.tv_my_yuandou)
    TextView tvMyYuandou;
    @Bind(R.id.tv_today_yuandou)
    TextView tvTodayYuandou;
    @Bind(R.id.recycle_view)
    RecyclerView rlvMyYuandou;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_yuandou;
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
    public void onResume() {
        super.onResume();
        // Refresh only when an adapter exists; without one, there is no list to fill.
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    /**
     * 每次显示都刷新
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden value of false means the fragment is becoming visible. Show and hide
        // transactions do not call onResume, so this path covers tab switches.
        if (!hidden && adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    protected MyYuanDouAdapter provideAdapter() {
        // The adapter is handed the base class's data list.
        return new MyYuanDouAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public MyYuanDouPresenter createPresenter() {
        return new MyYuanDouPresenter();
    }

    @Override
    public void addDatas(List<MyYuanDouBean.ListBean> listBeens, int i) {
        super.addDatas(listBeens, i);
    }


    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The empty view is attached to rlvMyYuandou, the field bound from recycle_view. The
        // binding must precede setEmptyView, whose layout-id form inflates against the attached
        // RecyclerView.
        adapter.bindToRecyclerView(rlvMyYuandou);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void yuanDou(MyYuanDouEvent event) {
        String beans = event.getBeans();
        String today_beans = event.getToday_beans();
        // Both counts are shown exactly as the event's strings, with no formatting.
        tvMyYuandou.setText(beans);
        tvTodayYuandou.setText(today_beans);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Views are bound before registering, because the sticky event may be delivered during
        // register and writes to these TextViews.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering after unbinding keeps later events from reaching the nulled TextViews.
        EventBus.getDefault().unregister(this);
    }
}
