/*
 * Builds the PLDroidPlayer options; every call returns a new AVOptions object.
 */
package com.lm.yuandou.utils;

import com.pili.pldroid.player.AVOptions;

/**
 * 七牛播放器（PLDroidPlayer）的参数。
 */
public class QNYutil {

    /** 短视频点播：10 秒准备超时，非直播流，自动选择软 / 硬解码 */
    public static AVOptions createAVOptions() {
        AVOptions options = new AVOptions();
        // The timeout is in milliseconds: 10 * 1000 is ten seconds.
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_AUTO);
        return options;
    }
}
