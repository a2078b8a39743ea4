package com.tencent.rtmp;

/**
 * Stand-in for TXLiveConstants of the LiteAV SDK (com.tencent.liteav:LiteAVSDK_Smart), not served here: the
 * player event this stand-in sends.
 */
public class TXLiveConstants {

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
}
