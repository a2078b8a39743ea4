package com.lm.yuandou.chat.liveroom.common.widget.video;

import android.app.Activity;
import android.widget.ProgressBar;

import com.lm.yuandou.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's three small video windows (video_player1..3 with loading1..3 in the screen's layout), handed out to
 * the members linked to the mic. The first one is this viewer's own.
 */
public class TCVideoViewMgr {

    public interface TCVideoViewListener {
        void onClickItem(TCVideoView view);
    }

    private final List<TCVideoView> mVideoViews = new ArrayList<>();

    public TCVideoViewMgr(Activity activity, TCVideoViewListener listener) {
        int[] videos = {R.id.video_player1, R.id.video_player2, R.id.video_player3};
        int[] loadings = {R.id.loading1, R.id.loading2, R.id.loading3};
        for (int i = 0; i < videos.length; i++) {
            TCVideoView view = new TCVideoView((TXCloudVideoView) activity.findViewById(videos[i]),
                    (ProgressBar) activity.findViewById(loadings[i]));
            view.setUsed(false);
            mVideoViews.add(view);
        }
    }

    public TCVideoView getFirstRoomView() {
        return mVideoViews.get(0);
    }

    /** The window already showing userID, or a free one (not the first) taken for it; null when none is free. */
    public synchronized TCVideoView applyVideoView(String userID) {
        if (userID == null) {
            return null;
        }
        for (TCVideoView view : mVideoViews) {
            if (userID.equals(view.userID)) {
                view.setUsed(true);
                return view;
            }
        }
        for (int i = 1; i < mVideoViews.size(); i++) {
            TCVideoView view = mVideoViews.get(i);
            if (!view.isUsed()) {
                view.setUsed(true);
                view.userID = userID;
                return view;
            }
        }
        return null;
    }

    public synchronized void recycleVideoView(String userID) {
        for (TCVideoView view : mVideoViews) {
            if (view.userID != null && view.userID.equals(userID)) {
                view.setUsed(false);
            }
        }
    }

    public synchronized void recycleVideoView() {
        for (TCVideoView view : mVideoViews) {
            view.setUsed(false);
        }
    }

    public void showLog(boolean show) {
        for (TCVideoView view : mVideoViews) {
            view.videoView.showLog(show);
        }
    }
}
