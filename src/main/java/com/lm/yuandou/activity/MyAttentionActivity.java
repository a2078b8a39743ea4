/*
 * Lists the users a given member follows in a swipe-refresh list, and lets the viewer open a
 * profile or toggle following on any row. A tap on the follow button stores the row position and
 * an action code, then asks the presenter to change the relationship. The presenter's cancel
 * callback then flips that row's is_focus and posts a RefreshEvent. cancel therefore relies on
 * position and type still holding the values from the tap that led to it.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.AtListAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.AtListBean;
import com.lm.yuandou.bean.RefreshEvent;
import com.lm.yuandou.presenter.MyGzPresenter;
import com.lm.yuandou.view.GzView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAttentionActivity extends SwipeRefreshColorActivity<MyGzPresenter, AtListAdapter, AtListBean.AtList> implements GzView<AtListBean.AtList> {

    /**
     * Row of the last child-view tap; cancel updates this row.
     */
    private int position;
    public RecyclerViewSkeletonScreen skeletonScreen;
    private int type;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_friendlist;
    }

    @Override
    protected String provideTitle() {
        return "关注";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AtListAdapter provideAdapter() {
        return new AtListAdapter(getContext(), data);
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        List<AtListBean.AtList> goodList = adapter.getData();
        this.position = position;

        switch (view.getId()) {
            case R.id.iv_headPic:        //点击用户头像
                Bundle bundle = new Bundle();
                // Rows in this list carry the target id in memberIds, while the fans list reads
                // memberId.
                bundle.putString("memberId", goodList.get(position).memberIds);
                startActivity(UserInfoActivity.class, bundle);
                break;
            case R.id.bt_attention:     //关注、取消关注
                if (goodList.get(position).is_focus == 1) {    //取消关注
                    type = 12;
                } else if (goodList.get(position).is_focus == 2) {              //点击关注用户
                    type = 11;
                }
                presenter.newsChange(rootView, goodList.get(position).memberIds, type);
                break;
        }
    }

    @Override
    public MyGzPresenter createPresenter() {
        // The launching intent must carry extras with a memberId string, which names whose follow
        // list is loaded.
        Bundle bundle = getIntent().getExtras();
        String memberId = bundle.getString("memberId");
        return new MyGzPresenter(2, memberId);
    }

    @Override
    public void focus(List<String> ids,int type) {

    }

    @Override
    public void like(List<String> ids) {

    }

    @Override
    public void cancel(List<String> ids) {
        // Example: a row with is_focus 2 sends type 11 on tap, a successful reply sets it to 1,
        // and the next tap on that row sends 12.
        if (type == 11) {
            ((AtListAdapter) adapter).getData().get(position).is_focus = 1;
        } else if (type == 12) {
            ((AtListAdapter) adapter).getData().get(position).is_focus = 2;
        }
        // Redraws all rows so the button shows the new state, then posts the row's id, position
        // and action code to any subscribers.
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new RefreshEvent("gz", ((AtListAdapter) adapter).getData().get(position).memberIds,position,type));
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // Binding first gives the adapter the RecyclerView it needs to inflate the empty layout
        // from a resource id.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
