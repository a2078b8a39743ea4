/*
 * Shows a member's videos from VideoMyPresenter in a three-column grid with pull-to-refresh and
 * load-more, and opens VideoInfoActivity with a zoom transition when one is tapped.
 * createPresenter takes the member id from the fragment arguments. The presenter answers through
 * refresh, which replaces the list, and loadMore, which appends to it. The list also reloads on
 * each resume after the first, and whenever the string "like" is posted on EventBus.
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
import com.lm.yuandou.adapter.LikeMyAdapter;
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

public class LikeFragment extends RecycleViewFragment<VideoMyPresenter, LikeMyAdapter, VideoMyBean.VideoMy>
        implements ArrayView<VideoMyBean.VideoMy>, BaseQuickAdapter.RequestLoadMoreListener {
    int x, y;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String mMemberId;
    /**
     * Skips the auto-refresh on the first onResume, because setup already requests page 1.
     */
    private boolean is_first=true;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }
    /**
     * Current page number, starting at 1; pull-to-refresh resets it to 1 and each load-more
     * request increments it.
     */
    private int page = 1;

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        EventBus.getDefault().register(this);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        x = size.x;
        y = size.y;

        // Requests 100 items per page; the last argument is 0 here, 1 from pull-to-refresh and 2
        // from load-more.
        presenter.getList(rootView, page, 100, 0);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getList(rootView, page, 100, 1);

            }
        });
    }

    @Override
    protected LikeMyAdapter provideAdapter() {
        return new LikeMyAdapter(getContext(), data, x, y);
    }
    @Override
    protected void setLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }
    @Override
    public void onResume() {
        super.onResume();
        if(!is_first){
            mRefreshLayout.autoRefresh();
        }else{
            is_first=false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<VideoMyBean.VideoMy> data = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putString("videoId", data.get(position).videoId);
        bundle.putString("memberId", mMemberId);
        startActivity(VideoInfoActivity.class, bundle);
        getActivity().overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    public VideoMyPresenter createPresenter() {
        // Arguments must be set, or getArguments() returns null and this throws
        // NullPointerException; a missing key gives a null id, which is also passed on to the
        // detail screen.
        mMemberId = getArguments().getString("memberId");
        return new VideoMyPresenter(mMemberId, 3);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_work;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void refresh(List<VideoMyBean.VideoMy> data, int sum) {
        ((LikeMyAdapter) adapter).setNewData(data);
        // mRefreshLayout is null after unbind, so results that arrive late skip finishing the
        // refresh.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadMore(List<VideoMyBean.VideoMy> data, int sum) {
        ((LikeMyAdapter) adapter).addData(data);
        adapter.loadMoreComplete();
        // Ends paging once the shown count reaches the server total: with sum 250 and 100 items
        // per page, the third page brings the list to 250 and calls loadMoreEnd.
        if (((LikeMyAdapter) adapter).getData().size() >= sum) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getList(rootView, page, 100, 2);

    }

    //接受消息
    @Subscribe
    public void event(String str) {
        // The literal comes first, so a null message cannot throw.
        if ("like".equals(str)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
