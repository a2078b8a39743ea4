/*
 * Lists the videos posted by one member through DtListPresenter and NewsAdapter, inside the
 * refresh and paging flow of SwipeRefreshFragment. The memberId comes from the fragment's
 * arguments, which FragmentFactory fills for the second tab of a member's page. Tapping a row
 * opens the video. The like button sends a like or unlike, and the presenter's like callback flips
 * the stored row.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.VideoInfoActivity;
import com.lm.yuandou.adapter.NewsAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.AttListBean;
import com.lm.yuandou.presenter.DtListPresenter;
import com.lm.yuandou.view.GzView;

import java.util.List;

/**
 * 主页的“动态”页签：参数 memberId 那个人发的视频（Video/userInfo type 2）。点一条看视频，可点赞。
 */
public class DtFragment extends SwipeRefreshFragment<DtListPresenter, NewsAdapter, AttListBean.AttList>
        implements GzView<AttListBean.AttList> {

    private String mMemberId;
    /** 正在点赞的那一条 */
    private int mPosition;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_works;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public DtListPresenter createPresenter() {
        // Arguments must be set before the presenter is created; a DtFragment built without them
        // fails here. The memberId is also kept for item clicks.
        mMemberId = getArguments().getString("memberId");
        return new DtListPresenter(getActivity(), 2, mMemberId);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NewsAdapter provideAdapter() {
        return new NewsAdapter(getContext(), data, false);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // Binding first lets setEmptyView(int) inflate its layout against the RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AttListBean.AttList item = (AttListBean.AttList) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("videoId", item.videoId);
        // Every row was posted by the page owner, so the stored memberId is passed instead of a
        // per-row id.
        bundle.putString("memberId", mMemberId);
        startActivity(VideoInfoActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.tv_like) {
            AttListBean.AttList item = (AttListBean.AttList) adapter.getData().get(position);
            // Stored for the like callback, which gets no position.
            mPosition = position;
            // Sends 2 when the row is already liked, otherwise 1.
            presenter.videoOperate(rootView, item.videoId, item.is_good == 1 ? 2 : 1);
        }
    }

    @Override
    public void like(List<String> list) {
        // Guards against a list that shrank between the tap and the answer.
        if (mPosition >= adapter.getData().size()) {
            return;
        }
        AttListBean.AttList item = adapter.getData().get(mPosition);
        if (item.is_good == 1) {
            item.is_good = 2;
            // Example: a liked row with 3 likes becomes unliked with 2; a count of 0 stays 0.
            item.good_count = Math.max(0, item.good_count - 1);
        } else {
            item.is_good = 1;
            item.good_count++;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty because this page only sends like requests, so only the like answer matters here.
     */
    @Override
    public void cancel(List<String> list) {
    }

    @Override
    public void focus(List<String> list, int position) {
    }
}
