package com.lm.yuandou.chat.liveroom.common.widget.video;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A small video window of the room for a member linked to the mic: its video view, whose it is, and a loading
 * indicator.
 */
public class TCVideoView {

    public TXCloudVideoView videoView;
    public String userID;
    private final ProgressBar mLoading;
    private boolean mUsed;

    public TCVideoView(TXCloudVideoView videoView, ProgressBar loading) {
        this.videoView = videoView;
        mLoading = loading;
    }

    public void startLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    /** Hides the loading indicator; the window stays shown while in use. */
    public void stopLoading(boolean removed) {
        mLoading.setVisibility(View.GONE);
        if (removed) {
            setUsed(false);
        }
    }

    public void setUsed(boolean used) {
        mUsed = used;
        videoView.setVisibility(used ? View.VISIBLE : View.GONE);
        if (!used) {
            mLoading.setVisibility(View.GONE);
            userID = null;
        }
    }

    public boolean isUsed() {
        return mUsed;
    }
}
