/*
 * Final step of the streamer application: the user picks one local video, it is uploaded to Qiniu
 * storage, and the key Qiniu returns is submitted with the skill and skill description passed in
 * from the earlier step. Control runs from onViewClicked, which opens the picker, to
 * onActivityResult, which records the pick and asks the presenter for an upload token.
 * successToken then uploads the file, and a second onViewClicked on bt_ok sends the key through
 * presenter.uploadVideo, after which success closes the screen. mVideoPath is the shared state
 * that links these steps.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.OptionBean;
import com.lm.yuandou.bean.Token;
import com.lm.yuandou.presenter.CastPresenter;
import com.lm.yuandou.view.Cast1View;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成为主播3：上传才艺视频，提交申请
 */
public class Cast3Activity extends ToolBarColorActivity<CastPresenter> implements Cast1View<List<String>> {

    /**
     * Request code for the video picker, checked in onActivityResult and also passed to getToken
     * as the token type.
     */
    public static final int VIDEO = 14;
    @Bind(R.id.iv_video)
    ImageView mIvVideo;
    @Bind(R.id.tv_video)
    TextView mTvVideo;
    /**
     * 前两步的资料（才艺、才艺说明）
     */
    private OptionBean mOption;
    /**
     * 七牛返回的视频 key
     */
    private String mVideoPath;
    private List<LocalMedia> selectList;
    private UploadManager mUploadManager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // bt_ok reads skill and skill_intro from this object, so the activity expects an "option"
        // extra.
        mOption = (OptionBean) getIntent().getSerializableExtra("option");
        // Chunk size and threshold are given in bytes (512 KiB and 1 MiB), and the timeouts are
        // given in seconds.
        Configuration configuration = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(20)
                .zone(FixedZone.zone0)
                .build();
        mUploadManager = new UploadManager(configuration);
    }

    @Override
    protected String provideTitle() {
        return "成为主播";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_3;
    }

    @Override
    public CastPresenter createPresenter() {
        return new CastPresenter(getContext());
    }

    @Override
    public void success(List<String> data) {
        toast("提交成功，请等待审核");
        finish();
    }

    @Override
    public void realSuccess(List<String> data) {

    }

    @Override
    public void successToken(Token data, int type) {
        // A token can arrive with nothing to upload, for example after an empty pick has reset
        // selectList to null.
        if (selectList == null) {
            return;
        }
        showDyDialog();
        // The picker allows a single item, so index 0 is the whole selection; no key is passed,
        // and the stored name is read from the response instead.
        mUploadManager.put(new File(selectList.get(0).getPath()), null, data.token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // The dialog closes on every outcome, but only a non-null response sets
                        // mVideoPath, so a failed upload leaves bt_ok rejecting the submission.
                        hideDyDialog();
                        try {
                            if (res != null) {
                                mVideoPath = res.getString("key");
                                mTvVideo.setText("视频上传成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    @OnClick({R.id.iv_video, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                PictureSelector.create(Cast3Activity.this)
                        .openGallery(PictureMimeType.ofVideo())// 仅视频
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(VIDEO);
                break;
            case R.id.bt_ok:
                // The key stays empty both before any pick and while an upload is still running.
                if (TextUtils.isEmpty(mVideoPath)) {
                    toast("才艺视频不能为空");
                    return;
                }
                presenter.uploadVideo(rootView, mOption.skill, mOption.skill_intro, mVideoPath);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through and leave the state unchanged.
        if (resultCode == RESULT_OK && requestCode == VIDEO) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.isEmpty()) {
                selectList = null;
                return;
            }
            // The old key is cleared so a previous video cannot be submitted while the new one
            // uploads; until then the label shows the file name.
            mVideoPath = null;
            mTvVideo.setText(new File(selectList.get(0).getPath()).getName());
            presenter.getToken(rootView, VIDEO);
        }
    }
}
