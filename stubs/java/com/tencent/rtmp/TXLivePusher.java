package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for TXLivePusher of the LiteAV SDK (com.tencent.liteav:LiteAVSDK_Smart), not served here: the real
 * one captures the camera and pushes a stream natively. This one keeps the pusher's state (preview view, url,
 * pushing, front camera, beauty, mute); no camera is opened and nothing is sent.
 */
public class TXLivePusher {

    private TXCloudVideoView previewView;
    private String url;
    private boolean pushing;
    private boolean frontCamera = true;
    private boolean mute;
    private final int[] beauty = new int[4];

    public TXLivePusher(Context context) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    /** 0 when pushing starts, -1 for an empty url. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        this.url = url;
        pushing = true;
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        url = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        beauty[0] = style;
        beauty[1] = beautyLevel;
        beauty[2] = whiteningLevel;
        beauty[3] = ruddyLevel;
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
