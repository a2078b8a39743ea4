/*
 * Holds one BeautyParams, created with its defaults, for a room's camera; getParams returns that
 * same object, so edits made by callers stay here.
 */
package com.lm.yuandou.chat.liveroom.common.widget.beauty;

import com.lm.yuandou.chat.liveroom.MLVBLiveRoom;

/**
 * Keeps the beauty settings of a room's camera.
 */
public class TCBeautyControl {

    private final MLVBLiveRoom mLiveRoom;
    private final TCBeautyDialogFragment.BeautyParams mParams = new TCBeautyDialogFragment.BeautyParams();

    public TCBeautyControl(MLVBLiveRoom liveRoom) {
        mLiveRoom = liveRoom;
    }

    public TCBeautyDialogFragment.BeautyParams getParams() {
        return mParams;
    }
}
