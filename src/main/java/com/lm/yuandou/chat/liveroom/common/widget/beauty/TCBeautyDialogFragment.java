package com.lm.yuandou.chat.liveroom.common.widget.beauty;

import android.app.DialogFragment;

/**
 * The beauty settings of the camera; a linked viewer's camera uses BeautyParams.
 */
public class TCBeautyDialogFragment extends DialogFragment {

    public static class BeautyParams {
        public int mBeautyStyle = 0;
        public int mBeautyProgress = 5;
        public int mWhiteProgress = 3;
        public int mRuddyProgress = 2;
    }
}
