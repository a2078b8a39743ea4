/*
 * Builds the two animations of the gift banner, each lasting 500 ms. The in animation slides the
 * banner in horizontally from one full width to the left, slowing as it arrives. The out animation
 * moves the banner up by its own height while fading it to transparent, and keeps that end state.
 * Every call returns a new instance.
 */
package com.lm.yuandou.anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Animations of the gift banner in a live room: it slides in from the left and leaves upwards
 * while fading out.
 */
public class AnimUtils {

    public static Animation getInAnimation(Context context) {
        // RELATIVE_TO_SELF with -1 means one full own width, so a 300 px wide banner starts at x =
        // -300 and ends at 0.
        TranslateAnimation in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(500);
        in.setInterpolator(new DecelerateInterpolator());
        return in;
    }

    public static AnimationSet getOutAnimation(Context context) {
        // Passing true makes both child animations share the set's interpolator and timing.
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.setDuration(500);
        // Fill-after leaves the banner faded and shifted up when the animation ends; it stays
        // hidden until another animation starts on it or its animation is cleared.
        out.setFillAfter(true);
        return out;
    }
}
