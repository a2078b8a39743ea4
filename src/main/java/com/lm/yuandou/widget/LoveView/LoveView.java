/*
 * Detects double taps by timing ACTION_UP events and draws an animated heart at the tap point.
 * Every event is still passed on to super.dispatchTouchEvent, so children and the caller's touch
 * listener still see it.
 */
package com.lm.yuandou.widget.LoveView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A layer over the video that shows a heart where the user double-taps; the heart grows, fades
 * and is removed. Touches still go to the OnTouchListener set by the caller.
 */
public class LoveView extends FrameLayout {

    /**
     * Time of the last unpaired up event; 0 means no tap is waiting.
     */
    private long lastUpTime;

    public LoveView(Context context) {
        super(context);
    }

    public LoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long now = event.getEventTime();
            // Two ups within the double-tap timeout make a double tap. Resetting to 0 makes a
            // third quick tap start a new pair instead of drawing a second heart.
            if (lastUpTime != 0 && now - lastUpTime <= ViewConfiguration.getDoubleTapTimeout()) {
                showHeart(event.getX(), event.getY());
                lastUpTime = 0;
            } else {
                lastUpTime = now;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextColor(Color.parseColor("#FF3B5C"));
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
        // Measured up front so that its size is known for centring before layout.
        heart.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The margins centre the heart on the tap: a tap at (300, 500) with an 80x100 heart gives
        // margins of 260 and 450.
        params.leftMargin = (int) x - heart.getMeasuredWidth() / 2;
        params.topMargin = (int) y - heart.getMeasuredHeight() / 2;
        addView(heart, params);
        heart.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(700).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(heart);
            }
        }).start();
    }
}
