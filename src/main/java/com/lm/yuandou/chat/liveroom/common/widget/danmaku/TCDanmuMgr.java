/*
 * Wraps an IDanmakuView that is supplied later through setDanmakuView. Every call checks the view
 * first, so calls made before it is set or prepared, or after destroy, do nothing. addDanmu builds
 * white lines of text at 14sp.
 */
package com.lm.yuandou.chat.liveroom.common.widget.danmaku;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Puts barrage lines ("name: text") on the room's danmaku view.
 */
public class TCDanmuMgr {

    private final Context mContext;
    private IDanmakuView mDanmakuView;

    public TCDanmuMgr(Context context) {
        mContext = context;
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    public void addDanmu(String avatar, String name, String text) {
        // Lines that arrive before the view is prepared are dropped, not queued.
        if (mDanmakuView == null || !mDanmakuView.isPrepared()) {
            return;
        }
        BaseDanmaku danmaku = new BaseDanmaku();
        danmaku.text = name + ": " + text;
        danmaku.textColor = Color.WHITE;
        // The size 14 is in sp and is turned into pixels with the device's display metrics, so the
        // text follows the user's font scale.
        danmaku.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                mContext.getResources().getDisplayMetrics());
        mDanmakuView.addDanmaku(danmaku);
    }

    public void pause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    public void resume() {
        // Resume is passed on only when the view reports that it is paused.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            // Clearing the field sends later calls into the null checks instead of to the released
            // view.
            mDanmakuView = null;
        }
    }
}
