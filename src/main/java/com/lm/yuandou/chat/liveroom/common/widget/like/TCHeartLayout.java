/*
 * Each addFavor adds a fresh ImageView and runs a ViewPropertyAnimator on it. The end action
 * removes that view, so hearts do not pile up in the layout. Several hearts can be in flight at
 * once, each with its own sideways drift.
 */
package com.lm.yuandou.chat.liveroom.common.widget.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lm.yuandou.R;

import java.util.Random;

/**
 * Where the room's hearts float: each addFavor() lets a heart rise from the bottom and fade away.
 */
public class TCHeartLayout extends RelativeLayout {

    private static final long DURATION_MS = 2000;

    private final Random mRandom = new Random();

    public TCHeartLayout(Context context) {
        super(context);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.heart_favor);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        // Before layout, getHeight() is 0, so a 300-pixel rise is used instead; after layout, the
        // heart travels the full height of the layout.
        float rise = getHeight() > 0 ? getHeight() : 300;
        heart.animate()
                .translationY(-rise)
                .translationX(mRandom.nextInt(121) - 60)
                .alpha(0f)
                .setDuration(DURATION_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }
}
