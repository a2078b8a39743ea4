package com.lm.yuandou.anim;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/**
 * The combo count's bounce: the number pops up large and settles back to its size.
 */
public class NumAnim {

    public void start(TextView view) {
        ScaleAnimation scale = new ScaleAnimation(1.7f, 1f, 1.7f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setInterpolator(new OvershootInterpolator());
        view.startAnimation(scale);
    }
}
