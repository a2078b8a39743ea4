package com.lm.yuandou.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * Comment text for display. The app ships no emoji images, so the text is shown as written.
 */
public class ExpressionUtil {

    public static String prase(Context context, TextView textView, String text) {
        return text;
    }
}
