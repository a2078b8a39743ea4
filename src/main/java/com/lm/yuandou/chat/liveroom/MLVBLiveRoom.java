package com.lm.yuandou.chat.liveroom;

import android.content.Context;

import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播房间：主播端的本地预览（摄像头画面推到 TXCloudVideoView）。
 */
public class MLVBLiveRoom {
    private static MLVBLiveRoom sInstance;

    private final TXLivePusher mPusher;

    private MLVBLiveRoom(Context context) {
        mPusher = new TXLivePusher(context);
    }

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 开启本地预览
     *
     * @param frontCamera 是否前置摄像头
     * @param view        预览画面
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mPusher.startCameraPreview(view);
    }

    /**
     * 停止本地预览
     */
    public void stopLocalPreview() {
        mPusher.stopCameraPreview(false);
    }
}
