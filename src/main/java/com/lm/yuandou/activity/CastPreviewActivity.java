/*
 * Pre-live setup. At start it asks the presenter for the user's profile (model stores the room id)
 * and for the live-style list (styleList fills the grid); the two answers can arrive in any order.
 * The user picks a cover image and a style, and bt_start checks the title, cover and style before
 * asking the presenter to start the live with type "1". On success the returned push url is handed
 * to Cast4Activity and this screen finishes, so backing out of the live screen does not return
 * here.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.Const.Const;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.StyleListAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.bean.StartBean;
import com.lm.yuandou.bean.StyleListBean;
import com.lm.yuandou.chat.liveroom.MLVBLiveRoom;
import com.lm.yuandou.presenter.StartPresenter;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.StartView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * 开播准备：摄像头预览，填写直播标题、选择封面和直播类型，开始直播
 */
public class CastPreviewActivity extends ToolBarColorActivity<StartPresenter> implements StartView<StartBean> {

    /**
     * Request code for the cover picker, checked in onActivityResult.
     */
    public static final int COVER = 15;
    @Bind(R.id.video_view)
    TXCloudVideoView mVideoView;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.iv_cover)
    ImageView mIvCover;
    @Bind(R.id.tv_style)
    TextView mTvStyle;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    /**
     * Null until model() arrives; a start request sent earlier carries null.
     */
    private String mRoomId;
    /**
     * Set only by tapping a style item; bt_start refuses to start while it is empty.
     */
    private String mStyleId;
    /**
     * 本地封面图片路径
     */
    private String mCover;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Styles are laid out in a four-column grid, so 10 styles make three rows.
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        presenter.my(rootView);
        presenter.roomStyle(rootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only while the screen is visible; onPause stops it.
        MLVBLiveRoom.sharedInstance(this).startLocalPreview(true, mVideoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MLVBLiveRoom.sharedInstance(this).stopLocalPreview();
    }

    @Override
    protected String provideTitle() {
        return "开始直播";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_preview;
    }

    @Override
    public StartPresenter createPresenter() {
        return new StartPresenter(getContext());
    }

    @Override
    public void success(StartBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("pushUrl", data.pushUrl);
        // pushUrl becomes the extra that Cast4Activity starts pushing to.
        startActivity(Cast4Activity.class, bundle);
        finish();
    }

    @Override
    public void model(MyBean data) {
        mRoomId = data.roomId;
    }

    @Override
    public void styleList(final List<StyleListBean> data) {
        StyleListAdapter adapter = new StyleListAdapter(getContext(), data);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A later tap replaces the choice; the label shows "直播类型：" followed by the style
                // name.
                mStyleId = data.get(position).styleId;
                mTvStyle.setText("直播类型：" + data.get(position).style_name);
            }
        });
    }

    @Override
    public void roomInfo(RoomInfoBean data) {

    }

    @OnClick({R.id.iv_cover, R.id.bt_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                PictureSelector.create(CastPreviewActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(COVER);
                break;
            case R.id.bt_start:
                // The title is trimmed, so a title of only spaces counts as empty.
                String title = mEtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    toast("直播标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mCover)) {
                    toast("请选择直播封面");
                    return;
                }
                if (TextUtils.isEmpty(mStyleId)) {
                    toast("请选择直播类型");
                    return;
                }
                // "同城" is the home tab's title before the first location fix, not a city.
                String city = "同城".equals(Const.CITY) ? null : Const.CITY;
                // Type "1" opens the live; Cast4Activity sends "2" on the same call to close it.
                presenter.startLive(rootView, mRoomId, "1", title, city, mStyleId, null, mCover);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == COVER) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty result keeps the previously chosen cover.
            if (!selectList.isEmpty()) {
                // The compressed path is preferred, and the original path is used when the
                // compressed one is empty.
                mCover = selectList.get(0).getCompressPath();
                if (TextUtils.isEmpty(mCover)) {
                    mCover = selectList.get(0).getPath();
                }
                GlideLoad.getInstance().glideLoad(getContext(), mCover, mIvCover, 1);
            }
        }
    }
}
