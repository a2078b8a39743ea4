/*
 * Plays a vertically paged video feed, one item per snap: a vertical LinearLayoutManager with a
 * PagerSnapHelper drives the RecyclerView, and whenever scrolling settles, the snapped row's
 * holder becomes the adapter's current video. getList requests pages of 10 through
 * VideoListPresenter, and the replies arrive in addDatas, refresh or loadMore, which rebuild mList
 * and notify the adapter. Like taps go through operate to videoOperate, and the reply in like()
 * updates the item saved in mLikePosition. Playback starts only while mCurrent is set by
 * onFragmentResume; onPause, onFragmentPause and onDestroyView pause or stop the current video.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.like.LikeButton;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ContactChooseActivity;
import com.lm.yuandou.adapter.VideoInfoAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.bean.VideoListBean;
import com.lm.yuandou.interfaces.FragmentLifecycle;
import com.lm.yuandou.presenter.VideoListPresenter;
import com.lm.yuandou.view.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“推荐”：一屏一个视频，上下滑动切换；停在哪个就播放哪个，翻到倒数第二个时加载下一页。
 * 只有当前页签（onFragmentResume）才播放。点赞 / 双击点赞 → Video/videoOperate 1，取消 → 2。
 */
public class RVideoFragment extends ToolBarFragment<VideoListPresenter>
        implements VideoView<VideoListBean.VideoList>, FragmentLifecycle, VideoInfoAdapter.OnLikedListener,
        VideoInfoAdapter.OnItemChildClickListener {

    @Bind(R.id.recycle_view)
    RecyclerView mRecyclerView;

    /**
     * Handed to VideoInfoAdapter in initAllMembersView; loadMore and refresh change it in place
     * and then call notifyDataSetChanged.
     */
    private List<VideoListBean.VideoList> mList = new ArrayList<>();
    private VideoInfoAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mSnapHelper;
    /**
     * 1-based page number sent with each request; it goes up by one before a load-more request,
     * and SVideoFragment sets it back to 1 to reload.
     */
    int page = 1;
    /**
     * Total reported by the server, compared with mList.size() so that no further page is
     * requested once every item has been loaded.
     */
    private int mTotal;
    /** 正在点赞 / 取消点赞的视频位置 */
    private int mLikePosition;
    /** 本页签是否是当前显示的页签 */
    private boolean mCurrent;
    /** 下一页是否正在加载 */
    private boolean mLoading;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(getActivity());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Vertical and not reversed; with the PagerSnapHelper attached below, a fling comes to
        // rest on a single item instead of between two.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mAdapter = new VideoInfoAdapter(getContext(), mList);
        mAdapter.setOnLikedListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the settled state counts, so the current video is chosen once per scroll
                // rather than on every drag or fling frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Null when nothing is laid out, for example while mList is still empty.
                View snap = mSnapHelper.findSnapView(mLayoutManager);
                if (snap == null) {
                    return;
                }
                mAdapter.setCurViewHolder((VideoInfoAdapter.ViewHolder) recyclerView.getChildViewHolder(snap));
                // When this tab is not shown, the holder is still recorded, so a later
                // onFragmentResume starts the right video.
                if (mCurrent) {
                    mAdapter.startCurVideoView();
                }
                int position = mLayoutManager.getPosition(snap);
                // With 10 loaded and a total of 25, settling on position 8 (10 - 2) requests page
                // 2; mLoading blocks repeats until hideDyDialog clears it, and with 25 of 25
                // loaded nothing is requested.
                if (!mLoading && position >= mList.size() - 2 && mList.size() < mTotal) {
                    mLoading = true;
                    page++;
                    getList(2);
                }
            }
        });
        // First request for page 1, with requestType 0.
        getList(0);
    }

    /** 请求第 page 页 */
    protected void getList(int requestType) {
        // Page size is fixed at 10; page is read from the field, so callers set it before calling.
        presenter.getList(rootView, page, 10, requestType);
    }

    @Override
    public void addDatas(List<VideoListBean.VideoList> list, int total) {
        // A first load replaces the list exactly as a refresh does.
        refresh(list, total);
    }

    @Override
    public void refresh(List<VideoListBean.VideoList> list, int total) {
        // Clearing first and then going through loadMore keeps the mTotal update and the adapter
        // notification in one place.
        mList.clear();
        loadMore(list, total);
        if (mRecyclerView != null) {
            // 第一条排好后才有当前视频
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // The posted runnable can run after the fragment was paused or left its tab,
                    // so both conditions are checked again here.
                    if (mCurrent && isResumed()) {
                        mAdapter.startCurVideoView();
                    }
                }
            });
        }
    }

    @Override
    public void loadMore(List<VideoListBean.VideoList> list, int total) {
        mTotal = total;
        if (list != null) {
            mList.addAll(list);
        }
        // The whole list is rebound even when a page is only appended.
        mAdapter.notifyDataSetChanged();
    }

    /** 分享：选一个好友发过去（ContactChooseActivity，type 1） */
    @Override
    public void onItemChildClick(VideoInfoAdapter adapter, View view, int position) {
        // Only the forward view is handled; other child clicks do nothing. The item goes into the
        // bundle through putSerializable.
        if (view.getId() == R.id.ll_forward) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putSerializable("video", mList.get(position));
            startActivity(ContactChooseActivity.class, bundle);
        }
    }

    @Override
    public void liked(LikeButton likeButton, int position) {
        operate(likeButton, position, 1);
    }

    @Override
    public void unLiked(LikeButton likeButton, int position) {
        operate(likeButton, position, 2);
    }

    private void operate(LikeButton likeButton, int position, int type) {
        // Without a login id the LikeButton has already toggled, so setLiked(type == 2) puts it
        // back: a like (1) returns to unliked, an unlike (2) to liked.
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            likeButton.setLiked(type == 2);
            toast("请先登录");
            return;
        }
        // Only one pending position is kept, so a second tap before the first reply makes like()
        // update the later item.
        mLikePosition = position;
        presenter.videoOperate(rootView, mList.get(position).videoId, type);
    }

    @Override
    public void like(List<String> data, int type) {
        // A refresh may have replaced and shortened the list while the request was out.
        if (mLikePosition >= mList.size()) {
            return;
        }
        VideoListBean.VideoList item = mList.get(mLikePosition);
        // Type 1 sets is_good to 1 and adds one to goods; type 2 sets it to 2 and subtracts one
        // without going below 0, so goods 0 stays 0.
        if (type == 1) {
            item.is_good = 1;
            item.goods++;
        } else if (type == 2) {
            item.is_good = 2;
            item.goods = Math.max(0, item.goods - 1);
        }
        // The payload lets the adapter rebind just part of the row instead of the whole item.
        mAdapter.notifyItemChanged(mLikePosition, "1");
    }

    @Override
    public void focus(List<String> data, int type) {
    }

    @Override
    public void onFragmentResume() {
        mCurrent = true;
        // mAdapter stays null until initAllMembersView has run.
        if (mAdapter != null) {
            mAdapter.startCurVideoView();
        }
    }

    @Override
    public void onFragmentPause() {
        mCurrent = false;
        if (mAdapter != null) {
            mAdapter.pauseCurVideoView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the foreground restarts playback only on the tab that is currently shown.
        if (mCurrent && mAdapter != null) {
            mAdapter.startCurVideoView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whether or not this tab is current.
        if (mAdapter != null) {
            mAdapter.pauseCurVideoView();
        }
    }

    @Override
    public void onDestroyView() {
        if (mAdapter != null) {
            // Stopped before super tears the views down.
            mAdapter.stopCurVideoView();
        }
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void hideDyDialog() {
        super.hideDyDialog();
        // The load-more guard is released whenever the dialog is hidden; if a request never leads
        // to hideDyDialog, mLoading stays true and no further page is requested.
        mLoading = false;
    }
}
