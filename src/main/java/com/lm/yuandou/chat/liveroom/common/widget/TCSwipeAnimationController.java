/*
 * Follows touches on the room and slides the control layer sideways. A rightward swipe past the
 * threshold moves the view out by its own width. A leftward swipe brings it back to 0. mHidden
 * keeps the two directions from repeating.
 */
package com.lm.yuandou.chat.liveroom.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Swiping across the room slides its controls away to the right, and swiping back brings them in again.
 */
public class TCSwipeAnimationController {

    private static final long DURATION_MS = 300;

    private final int mTouchSlop;
    private RelativeLayout mAnimationView;
    private float mDownX;
    /**
     * True while the view is slid out; each swipe direction acts only from the matching state.
     */
    private boolean mHidden;

    public TCSwipeAnimationController(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnimationView(RelativeLayout view) {
        mAnimationView = view;
    }

    /** Follows one touch of the room; true while it is taken as a swipe. */
    public boolean processEvent(MotionEvent event) {
        // With no view set, touches are left unconsumed.
        if (mAnimationView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                // The threshold is the larger of the touch slop and a fifth of the width; for
                // example, width 1000 and slop 24 give 200 px.
                int threshold = Math.max(mTouchSlop, mAnimationView.getWidth() / 5);
                if (!mHidden && dx > threshold) {
                    mHidden = true;
                    // Moving by the full width puts the view just past the right edge.
                    mAnimationView.animate().translationX(mAnimationView.getWidth()).setDuration(DURATION_MS).start();
                } else if (mHidden && dx < -threshold) {
                    mHidden = false;
                    mAnimationView.animate().translationX(0).setDuration(DURATION_MS).start();
                }
                return true;
            default:
                // Moves and all other actions are consumed too, so the whole gesture stays with
                // this controller.
                return true;
        }
    }
}
