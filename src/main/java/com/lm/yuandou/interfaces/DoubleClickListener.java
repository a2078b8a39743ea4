package com.lm.yuandou.interfaces;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Tells a single tap from a double tap: a tap waits for the double-tap timeout; a second tap
 * within it cancels the single tap and reports a double tap instead.
 */
public class DoubleClickListener implements View.OnTouchListener {

    public interface MyClickCallBack {
        void oneClick();

        void doubleClick();
    }

    private final MyClickCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastUpTime;
    private final Runnable singleClick = new Runnable() {
        @Override
        public void run() {
            callBack.oneClick();
        }
    };

    public DoubleClickListener(MyClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long now = event.getEventTime();
            int timeout = ViewConfiguration.getDoubleTapTimeout();
            if (lastUpTime != 0 && now - lastUpTime <= timeout) {
                handler.removeCallbacks(singleClick);
                lastUpTime = 0;
                callBack.doubleClick();
            } else {
                lastUpTime = now;
                handler.postDelayed(singleClick, timeout);
            }
        }
        return true;
    }
}
