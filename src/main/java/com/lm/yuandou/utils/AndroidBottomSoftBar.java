package com.lm.yuandou.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's content above the navigation bar: whenever the visible height of the window
 * changes (bar shown or hidden, keyboard), the content's first child is resized to it.
 */
public class AndroidBottomSoftBar {

    private final View child;
    private int usableHeightPrevious;

    public static void assistActivity(View content, Activity activity) {
        new AndroidBottomSoftBar(content);
    }

    private AndroidBottomSoftBar(View content) {
        child = ((ViewGroup) content).getChildAt(0);
        if (child == null) {
            return;
        }
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChild();
            }
        });
    }

    private void resizeChild() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        if (usableHeight > 0 && usableHeight != usableHeightPrevious) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.height = usableHeight;
            child.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
