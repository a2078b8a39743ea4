/*
 * Dialog whose theme, content layout and cancelable flag are all set in the constructor, so
 * callers only look up its views and show it.
 */
package com.lm.yuandou.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 用给定主题和布局的 Dialog。
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId, boolean cancelable) {
        super(context, themeResId);
        setContentView(layoutResId);
        setCancelable(cancelable);
    }
}
