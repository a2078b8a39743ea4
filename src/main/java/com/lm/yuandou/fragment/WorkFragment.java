/*
 * Shows one member's videos in a three-column grid with pull-to-refresh and load-more. Each load
 * goes through presenter.getList(rootView, page, 100, mode), where mode is 0 for the first load, 1
 * for pull-to-refresh and 2 for load-more. The presenter answers through refresh(), which replaces
 * the list, or loadMore(), which appends to it. The page field tracks the position between these
 * calls. An EventBus "work" message or any resume after the first one triggers a refresh.
 */
package com.lm.yuandou.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.VideoInfoActivity;
import com.lm.yuandou.adapter.VideoMyAdapter;
import com.lm.yuandou.base.RecycleViewFragment;
import com.lm.yuandou.bean.VideoMyBean;
import com.lm.yuandou.presenter.VideoMyPresenter;
import com.lm.yuandou.view.base.ArrayView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkFragment extends RecycleViewFragment<VideoMyPresenter, VideoMyAdapter,
        VideoMyBean.VideoMy> implements ArrayView<VideoMyBean.VideoMy>, BaseQuickAdapter.RequestLoadMoreListener {


    int x, y;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Skips the first onResume, so it does not repeat the load already started in
     * initAllMembersView.
     */
    private boolean is_first=true;
    /**
     * The page number starts at 1. Pull-to-refresh sets it back to 1, and each load-more request
     * adds 1 to it.
     */
    private int page=1;
    private String mMemberId;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_work;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        // Registered here and removed in onDestroy, so the event method only receives messages
        // while the fragment exists.
        EventBus.getDefault().register(this);
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();//获取屏幕分辨率
        Point mPoint = new Point();
        mDisplay.getSize(mPoint);
        x = mPoint.x;
        y = mPoint.y;
        // The first load uses page 1, size 100 and mode 0.
        presenter.getList(rootView,page,100,0);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page=1;
                presenter.getList(rootView,page,100,1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!is_first){
            // autoRefresh fires the listener set above, which sets page back to 1 before
            // reloading.
            mRefreshLayout.autoRefresh();
        }else {
            is_first=false;
        }
    }

    @Override
    protected VideoMyAdapter provideAdapter() {
        return new VideoMyAdapter(getContext(), data, x, y);
    }

    @Override
    protected void setLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<VideoMyBean.VideoMy> data = adapter.getData();
        Bundle bundle=new Bundle();
        bundle.putString("videoId",data.get(position).videoId);
        bundle.putString("memberId", mMemberId);
        startActivity(VideoInfoActivity.class,bundle);
        getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    public VideoMyPresenter createPresenter() {
        Bundle arguments = getArguments();
        // The presenter needs "memberId" from the fragment arguments. The id is also kept for item
        // taps.
        mMemberId = arguments.getString("memberId");
        return new VideoMyPresenter(mMemberId,1);
    }

    @Override
    public void refresh(List<VideoMyBean.VideoMy> list, int total) {
        ((VideoMyAdapter) adapter).setNewData(list);
        // The null check covers a result that arrives after the views have been unbound.
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void loadMore(List<VideoMyBean.VideoMy> list, int total) {
        ((VideoMyAdapter) adapter).addData(list);
        adapter.loadMoreComplete();
        // Stops load-more once every item has been fetched. With a total of 250 and pages of 100,
        // the third page brings the size to 250, and 250 >= 250 ends it.
        if (((VideoMyAdapter) adapter).getData().size() >= total) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the request, so page 2 is asked for after page 1.
        page++;
        presenter.getList(rootView,page,100,2);
    }

    @Subscribe
    public void event(String s){
        // Only the string "work" triggers a refresh. Any other string is ignored.
        if ("work".equals(s)){
            if (mRefreshLayout!=null){
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
