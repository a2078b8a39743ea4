package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for ITXLivePlayListener of the LiteAV SDK (com.tencent.liteav:LiteAVSDK_Smart), not served here:
 * told of a player's events (TXLiveConstants) and network state.
 */
public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
