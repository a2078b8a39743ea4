/*
 * Shows one video in a single-item list and drives every action on it through the presenter, whose
 * results come back to like and focus. initAllMembersView asks for the video by id. model stores
 * it as mVideo, fills the list and the header, and starts playback. The click handler, the like
 * callbacks and both result callbacks read or change mVideo, so they depend on model having run
 * first. onPause and onDestroy pause and stop the player through the adapter.
 */
package com.lm.yuandou.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.like.LikeButton;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.VideoInfoAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.VideoListBean;
import com.lm.yuandou.presenter.VideoInfoPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.VideoInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个视频（extras videoId、memberId）：播放，点赞 / 双击点赞，关注作者，收藏，投币，设置谁可以看（自己的视频），
 * 上热门（HotActivity），举报（ReportReasonActivity），点头像看作者主页。
 * Video/videoOperate：1 点赞、2 取消点赞、3 收藏、4 取消收藏、6 投币、8 谁可以看；关注 11、取消关注 12。
 */
public class VideoInfoActivity extends ToolBarColorActivity<VideoInfoPresenter>
        implements VideoInfoView<VideoListBean.VideoList>, VideoInfoAdapter.OnLikedListener {

    @Bind(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_headPic)
    ImageView mIvHeadPic;
    @Bind(R.id.tv_focus)
    TextView mTvFocus;
    @Bind(R.id.tv_collect)
    TextView mTvCollect;
    @Bind(R.id.tv_permission)
    TextView mTvPermission;

    /**
     * Taken from the intent; used as the id for every video operation, not the id inside the
     * loaded video.
     */
    private String mVideoId;
    /**
     * Starts as the intent extra and is overwritten with the loaded video's owner in model.
     */
    private String mMemberId;
    /**
     * Null until model runs; onViewClicked returns early while it is null.
     */
    private VideoListBean.VideoList mVideo;
    /**
     * Backing list shared with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<VideoListBean.VideoList> mList = new ArrayList<>();
    private VideoInfoAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_info;
    }

    @Override
    protected String provideTitle() {
        return "视频详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public VideoInfoPresenter createPresenter() {
        return new VideoInfoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mVideoId = getIntent().getStringExtra("videoId");
        mMemberId = getIntent().getStringExtra("memberId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new VideoInfoAdapter(getContext(), mList);
        mAdapter.setOnLikedListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The answer arrives asynchronously through model.
        presenter.videoInfo(rootView, mVideoId);
    }

    @Override
    public void model(VideoListBean.VideoList video) {
        mVideo = video;
        mMemberId = video.memberId;
        // The list never holds more than this one video, so position 0 is always the video.
        mList.clear();
        mList.add(video);
        mAdapter.notifyDataSetChanged();
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(video.image_head), mIvHeadPic, 2);
        // A null owner id counts as someone else's video. On the user's own video the follow
        // button is hidden and the who-can-see button is shown instead.
        boolean mine = video.memberId != null && video.memberId.equals(BaseApp.getModel().getIds());
        mTvFocus.setVisibility(mine ? View.GONE : View.VISIBLE);
        mTvPermission.setVisibility(mine ? View.VISIBLE : View.GONE);
        showFocus();
        showCollect();
        // Playback is posted to run after the current UI pass so the item bound by
        // notifyDataSetChanged exists first; the isFinishing check skips it when the screen is
        // already closing.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mAdapter.startCurVideoView();
                }
            }
        });
    }

    private void showFocus() {
        mTvFocus.setText(mVideo.is_focus == 1 ? "已关注" : "关注");
    }

    private void showCollect() {
        mTvCollect.setText(mVideo.is_collect == 1 ? "已收藏" : "收藏");
    }

    @OnClick({R.id.iv_headPic, R.id.tv_focus, R.id.tv_collect, R.id.tv_coin, R.id.tv_permission, R.id.tv_hot, R.id.tv_report})
    public void onViewClicked(View view) {
        // Every branch below reads mVideo, so taps before the video has loaded are ignored.
        if (mVideo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_headPic:
                bundle.putString("memberId", mVideo.memberId);
                startActivity(UserInfoActivity.class, bundle);
                break;
            case R.id.tv_focus:
                // Toggles follow: when is_focus is 1 it sends 12 (unfollow), otherwise 11
                // (follow). The result comes back through focus.
                presenter.newsChange(rootView, mVideo.memberId, mVideo.is_focus == 1 ? 12 : 11);
                break;
            case R.id.tv_collect:
                // Toggles favourite: when is_collect is 1 it sends 4, otherwise 3. The like
                // callback handles both codes.
                presenter.videoOperate(rootView, mVideoId, mVideo.is_collect == 1 ? 4 : 3);
                break;
            case R.id.tv_coin:
                presenter.videoOperate(rootView, mVideoId, 6);
                break;
            case R.id.tv_permission:
                new AlertDialog.Builder(this)
                        .setTitle("谁可以看")
                        .setItems(new String[]{"公开", "仅自己可见"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is 0 for the first choice and 1 for the second, so the
                                // value sent is 1 (public) or 2 (only me).
                                presenter.videoPermission(rootView, which + 1, mVideoId, 8);
                            }
                        })
                        .show();
                break;
            case R.id.tv_hot:
                bundle.putString("videoId", mVideoId);
                startActivity(HotActivity.class, bundle);
                break;
            case R.id.tv_report:
                bundle.putString("videoId", mVideoId);
                startActivity(ReportReasonActivity.class, bundle);
                break;
        }
    }

    @Override
    public void liked(LikeButton likeButton, int position) {
        // position is ignored because the list holds only this video.
        presenter.videoOperate(rootView, mVideoId, 1);
    }

    @Override
    public void unLiked(LikeButton likeButton, int position) {
        presenter.videoOperate(rootView, mVideoId, 2);
    }

    @Override
    public void like(List<String> data, int type) {
        // Switches on the same operation codes this activity sends. Codes with no case do nothing.
        switch (type) {
            case 1:
                mVideo.is_good = 1;
                mVideo.goods++;
                // Refreshes item 0 with a payload, so the adapter can rebind it partially instead
                // of fully.
                mAdapter.notifyItemChanged(0, "1");
                break;
            case 2:
                mVideo.is_good = 2;
                // Keeps the count from going negative, for example goods 0 stays 0 rather than
                // becoming -1.
                mVideo.goods = Math.max(0, mVideo.goods - 1);
                mAdapter.notifyItemChanged(0, "1");
                break;
            case 3:
                mVideo.is_collect = 1;
                showCollect();
                break;
            case 4:
                mVideo.is_collect = 2;
                showCollect();
                break;
            case 6:
                toast("投币成功");
                break;
            case 8:
                toast("设置成功");
                break;
        }
    }

    @Override
    public void focus(List<String> data, int type) {
        // Type 11 marks the user as followed (1), and any other type marks them as not followed
        // (2).
        mVideo.is_focus = type == 11 ? 1 : 2;
        showFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground.
        mAdapter.pauseCurVideoView();
    }

    @Override
    protected void onDestroy() {
        // Stops the player before the superclass teardown runs.
        mAdapter.stopCurVideoView();
        super.onDestroy();
    }
}
