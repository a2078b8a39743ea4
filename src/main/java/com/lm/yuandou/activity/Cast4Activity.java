/*
 * Host's live screen. On start it pushes to the "pushUrl" extra and asks the presenter for the
 * user's profile; model then stores the room id, loads the avatar and requests room info, which
 * fills the name and viewer count. The close button and the back key both ask the presenter to end
 * the live with type "2". Only success destroys the room and finishes, so a failed request leaves
 * the screen open.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.bean.StartBean;
import com.lm.yuandou.bean.StyleListBean;
import com.lm.yuandou.chat.liveroom.MLVBLiveRoom;
import com.lm.yuandou.presenter.StartPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.StartView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * 直播中：主播的摄像头画面、直播间标题和观看人数
 */
public class Cast4Activity extends ToolBarColorActivity<StartPresenter> implements StartView<StartBean> {

    @Bind(R.id.video_view)
    TXCloudVideoView mVideoView;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_member)
    TextView mTvMember;
    /**
     * Set only in model(); a close request sent before that arrives carries null.
     */
    private String mRoomId;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Pushing starts at once, in parallel with the profile request.
        presenter.my(rootView);
        MLVBLiveRoom.sharedInstance(this).startPush(getIntent().getStringExtra("pushUrl"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is started here and stopped in onPause, so the camera preview runs only
        // while the screen is in front.
        MLVBLiveRoom.sharedInstance(this).startLocalPreview(true, mVideoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MLVBLiveRoom.sharedInstance(this).stopLocalPreview();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_4;
    }

    @Override
    public StartPresenter createPresenter() {
        return new StartPresenter(getContext());
    }

    @Override
    public void success(StartBean data) {
        // 下播（Room/roomChange type 2）成功：停止推流，告诉直播间里的观众
        MLVBLiveRoom.sharedInstance(this).destroyRoom(mRoomId);
        finish();
    }

    @Override
    public void model(MyBean data) {
        mRoomId = data.roomId;
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.image_head), mIvHead, 2);
        presenter.roomInfo(rootView, data.roomId);
    }

    @Override
    public void styleList(List<StyleListBean> data) {

    }

    @Override
    public void roomInfo(RoomInfoBean data) {
        mTvName.setText(data.name);
        // For example, a member_num of 12 shows "12人观看".
        mTvMember.setText(data.member_num + "人观看");
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // The click does not finish the activity itself; success() does that after the server
        // confirms.
        presenter.startLive(rootView, mRoomId, "2", null, null, null, null, null);
    }

    @Override
    public void onBackPressed() {
        // 返回键与关闭按钮一样：先下播，成功后再关闭页面
        presenter.startLive(rootView, mRoomId, "2", null, null, null, null, null);
    }
}
