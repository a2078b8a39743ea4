/*
 * Gives the screen width through one shared instance, created lazily.
 */
package com.lm.yuandou.utils;

import android.content.res.Resources;

/**
 * Screen metrics, read from the system display.
 */
public class DisplayInfoUtils {

    private static DisplayInfoUtils instance;

    public static synchronized DisplayInfoUtils getInstance() {
        if (instance == null) {
            instance = new DisplayInfoUtils();
        }
        return instance;
    }

    /**
     * Resources.getSystem() reads the whole display's metrics, independent of any Activity or
     * window.
     */
    public int getWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
