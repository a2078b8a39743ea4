/**
 * Stand-in for LikeButton (com.github.jd-alexander:LikeButton 0.2), not served here: a FrameLayout holding a star
 * icon. A tap toggles the liked state and calls the OnLikeListener; setLiked only sets the state.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LikeButton extends FrameLayout implements View.OnClickListener {

    private final ImageView mIcon;
    private boolean mLiked;
    private OnLikeListener mListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    /**
     * No attributes are read, so there is no choice of icon type, drawables or size, and a tap
     * plays no animation. The library draws the icon set in XML (a star by default) and plays its
     * burst animation on liking.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        setOnClickListener(this);
        updateIcon();
    }

    public void setLiked(Boolean liked) {
        mLiked = liked != null && liked;
        updateIcon();
    }

    public boolean isLiked() {
        return mLiked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        mLiked = !mLiked;
        updateIcon();
        if (mListener != null) {
            if (mLiked) {
                mListener.liked(this);
            } else {
                mListener.unLiked(this);
            }
        }
    }

    private void updateIcon() {
        mIcon.setImageResource(mLiked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
