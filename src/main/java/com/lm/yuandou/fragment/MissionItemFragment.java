/*
 * Lists one kind of task pack, chosen by the "type" argument set in getInstance, and lets the user
 * receive or exchange packs. initAllMembersView wires up the adapter and loads the list. getList
 * sends memberId, type and page 1, encrypted into one "parameter" field, and replaces the
 * adapter's data with the answer. There is no presenter: requests go straight through HttpUtils,
 * with SubscriberRes callbacks tied to rootView.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.MissionItemAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.bean.MissionItemEntity;
import com.lm.yuandou.bean.TicketListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 任务包列表：type "1" 可领取，"2" 兑换（已领取的），"3" 已过期。
 * tv_submit：领取（button_type 1）、兑换（button_type 3）；查看（button_type 2）不做处理。
 */
public class MissionItemFragment extends ToolBarFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private String type;
    private MissionItemAdapter mAdapter;

    /**
     * The type is kept in the arguments so it survives when the fragment is re-created;
     * initAllMembersView reads it back.
     */
    public static MissionItemFragment getInstance(String type) {
        MissionItemFragment fragment = new MissionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mission_item;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        type = getArguments().getString("type");
        // The adapter also gets the type and starts empty until getList answers.
        mAdapter = new MissionItemAdapter(type, new ArrayList<MissionItemEntity>());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setEmptyView(int) needs the adapter bound to the RecyclerView, so binding comes first.
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEmptyView(R.layout.activity_empty);
        mAdapter.setOnItemChildClickListener(this);
        getList();
    }

    /**
     * 切换到这一页时刷新，领取后的任务包出现在“兑换”页
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager can call this before the view exists; the mAdapter check skips the load
        // until initAllMembersView has run, which loads the list itself.
        if (isVisibleToUser && mAdapter != null) {
            getList();
        }
    }

    private void getList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("type", type);
        // Only the first page is requested, and its answer replaces the whole list.
        map.put("page", 1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        HttpUtils.ticketList(new SubscriberRes<TicketListBean>(rootView) {
            @Override
            public void onSuccess(TicketListBean bean) {
                // setNewData swaps in the new list and redraws it; an empty list shows the empty
                // view.
                mAdapter.setNewData(bean.list);
            }
        }, params);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Receive and exchange send the same memberId and ticketId body; only the endpoint
        // differs.
        MissionItemEntity item = mAdapter.getData().get(position);
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("ticketId", item.getId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        if ("1".equals(item.getButton_type())) {
            HttpUtils.ticketReceive(new SubscriberRes<Object>(rootView) {
                @Override
                public void onSuccess(Object o) {
                    toast("领取成功");
                    // Reloading shows the server's updated list instead of editing the row
                    // locally.
                    getList();
                }
            }, params);
        } else if ("3".equals(item.getButton_type())) {
            HttpUtils.ticketExchange(new SubscriberRes<Object>(rootView) {
                @Override
                public void onSuccess(Object o) {
                    toast("兑换成功");
                    getList();
                }
            }, params);
        }
    }
}
