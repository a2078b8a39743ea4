/*
 * Plays back a video full screen on a transparent window through the short-video editor, and
 * closes when the preview is tapped. The video path comes from the launching intent under
 * "videoPath". initAllMembersView builds the editor on the bound surface view, so view binding
 * must already be done when it runs. onResume and onPause drive a small status field. Playback
 * starts when the status is Idle, and every pause stops it and resets the status to Idle, so the
 * next resume starts playback again.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.lm.yuandou.Const.Const;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarActivity;
import com.lm.yuandou.widget.SquareGLSurfaceView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;

public class PlayPreviewActivity extends ToolBarActivity  {

    @Bind(R.id.preview)
    SquareGLSurfaceView mPreviewView;
    @Bind(R.id.iv_img)
    ImageView mIvImg;

    private PLShortVideoEditor mShortVideoEditor;
    /**
     * Playback states kept between lifecycle callbacks; onResume picks its branch from this value.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;

    private String mMp4path;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_play_preview;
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
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        initShortVideoEditor();

    }

    /**
     * 初始化短视频编辑器,用于视频预览和回放
     * 功能使用指定视频路径进行编辑
     */
    private void initShortVideoEditor() {
        //传入需要预览的视频路径
        mMp4path = getIntent().getStringExtra("videoPath");

        // 编辑配置：源文件与输出文件路径
        PLVideoEditSetting setting = new PLVideoEditSetting();
        // mMp4path is null when the intent has no "videoPath" extra, and it is passed to the
        // settings unchanged.
        setting.setSourceFilepath(mMp4path);
        setting.setDestFilepath(Const.EDITED_FILE_PATH);
        // 初始化编辑器
        mShortVideoEditor = new PLShortVideoEditor(mPreviewView);

        // 设置视频编辑配置
        mShortVideoEditor.setVideoEditSetting(setting);
        // Tapping anywhere on the preview closes the screen, and onPause then stops playback.
        mPreviewView.setOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            // The filter listener leaves every frame unchanged because onDrawFrame returns the
            // incoming texture id, so no effect is drawn.
            mShortVideoEditor.startPlayback(new PLVideoFilterListener() {
                @Override
                public void onSurfaceCreated() {

                }
                @Override
                public void onSurfaceChanged(int width, int height) {

                }
                @Override
                public void onSurfaceDestroy() {

                }
                @Override
                public int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix) {
                    return texId;
                }
            });
            // 如果之前是空闲状态，那么预览开始后，就把状态设置为回放中
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped rather than paused, so the next onResume starts it again from the
        // Idle branch.
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }
}
