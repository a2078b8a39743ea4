/**
 * Stand-in for XPopup (com.lxj:xpopup 1.8), not served here: the builder that shows a custom popup view.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Returns the popup itself; show() puts it on screen. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
