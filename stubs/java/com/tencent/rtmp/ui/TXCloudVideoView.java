package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for TXCloudVideoView of the LiteAV SDK (com.tencent.liteav:LiteAVSDK_Smart), not served here: the
 * view a player or pusher would draw video into. It keeps its log settings; no video is rendered.
 */
public class TXCloudVideoView extends FrameLayout {

    private final float[] logMargin = new float[4];
    private boolean showLog;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where the debug log would sit: left, right, top, bottom margins. */
    public void setLogMargin(float left, float right, float top, float bottom) {
        logMargin[0] = left;
        logMargin[1] = right;
        logMargin[2] = top;
        logMargin[3] = bottom;
    }

    public void showLog(boolean show) {
        showLog = show;
    }
}
