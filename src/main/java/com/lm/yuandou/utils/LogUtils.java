/*
 * Logs at error level under one tag; null logs as "null".
 */
package com.lm.yuandou.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "yuandou";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
