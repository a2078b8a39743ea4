/*
 * Shows the video feed of followed members through GzListPresenter and NewsAdapter, using the
 * pull-to-refresh and paging flow of SwipeRefreshFragment. Tapping a row opens the video. Tapping
 * parts of a row opens the poster's page, toggles a like, unfollows or forwards. The presenter
 * answers through the GzView callbacks: like updates the tapped row in place, and cancel reloads
 * the feed. onFragmentResume reloads every time this tab becomes current.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ContactChooseActivity;
import com.lm.yuandou.activity.UserInfoActivity;
import com.lm.yuandou.activity.VideoInfoActivity;
import com.lm.yuandou.adapter.NewsAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.AttListBean;
import com.lm.yuandou.interfaces.FragmentLifecycle;
import com.lm.yuandou.presenter.GzListPresenter;
import com.lm.yuandou.view.GzView;

import java.util.List;

/**
 * “关注”页签：我关注的人发的视频（Video/newsList type 1）。点一条看视频，点头像看主页，
 * 可点赞、取消关注、分享给好友；切到本页签时刷新。
 */
public class AttentionFragment extends SwipeRefreshFragment<GzListPresenter, NewsAdapter, AttListBean.AttList>
        implements GzView<AttListBean.AttList>, FragmentLifecycle {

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
    public GzListPresenter createPresenter() {
        return new GzListPresenter(getActivity(), 1);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NewsAdapter provideAdapter() {
        return new NewsAdapter(getContext(), data, true);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // BaseQuickAdapter's setEmptyView(int) inflates the layout against the RecyclerView it is
        // bound to, so binding has to come first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AttListBean.AttList item = (AttListBean.AttList) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // VideoInfoActivity gets both the video and the member who posted it.
        bundle.putString("videoId", item.videoId);
        bundle.putString("memberId", item.memberId);
        startActivity(VideoInfoActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        AttListBean.AttList item = (AttListBean.AttList) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_headPic:
                Bundle bundle = new Bundle();
                bundle.putString("memberId", item.memberId);
                startActivity(UserInfoActivity.class, bundle);
                break;
            case R.id.tv_like:
                // The tapped index is stored because the like callback carries no position; like()
                // uses it to find the row to flip.
                mPosition = position;
                // Sends 2 when the row is already liked and 1 otherwise, so one button both likes
                // and unlikes.
                presenter.videoOperate(rootView, item.videoId, item.is_good == 1 ? 2 : 1);
                break;
            case R.id.tv_attention:
                presenter.newsChange(rootView, item.memberId, 12);
                break;
            case R.id.tv_forward:
                Bundle share = new Bundle();
                share.putInt("type", 2);
                // The whole row goes to the contact picker with type 2, which putSerializable
                // allows only because AttList is Serializable.
                share.putSerializable("video", item);
                startActivity(ContactChooseActivity.class, share);
                break;
        }
    }

    @Override
    public void like(List<String> list) {
        // If the feed shrank after the tap, for example after a refresh, the stored index is out
        // of range and nothing changes.
        if (mPosition >= adapter.getData().size()) {
            return;
        }
        AttListBean.AttList item = adapter.getData().get(mPosition);
        if (item.is_good == 1) {
            item.is_good = 2;
            // Example: a liked row with 5 likes becomes unliked with 4; a liked row with 0 likes
            // stays at 0 instead of going negative.
            item.good_count = Math.max(0, item.good_count - 1);
        } else {
            item.is_good = 1;
            item.good_count++;
        }
        adapter.notifyDataSetChanged();
    }

    /** 取消关注后，那个人的视频不再出现 */
    @Override
    public void cancel(List<String> list) {
        requestDataRefresh();
    }

    @Override
    public void focus(List<String> list, int position) {
    }

    @Override
    public void onFragmentResume() {
        // The tab can become current before the view is built; this guard keeps the refresh from
        // running without a presenter or adapter.
        if (presenter != null && adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onFragmentPause() {
    }
}
