/*
 * Keeps a checked flag that sets the heart's colour; an internal click handler flips the flag and
 * then calls the caller's listener.
 */
package com.lm.yuandou.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;

/**
 * A like/collect toggle: a heart, red when checked and grey when not. A tap flips the state and
 * then tells the listener.
 */
public class CollectView extends AppCompatTextView implements Checkable {

    public interface OnClickListener {
        void onClick(CollectView view);
    }

    private boolean checked;
    private OnClickListener listener;

    public CollectView(Context context) {
        this(context, null);
    }

    public CollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("\u2665");
        setGravity(Gravity.CENTER);
        updateColor();
        // Uses the inherited method for the platform listener. The overload below takes the nested
        // interface and only stores it, so passing a View.OnClickListener would replace this
        // toggle.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggled before the callback, so the listener's isChecked() already reports the
                // new state.
                toggle();
                if (listener != null) {
                    listener.onClick(CollectView.this);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Recolours without calling the listener, so setting the state from code fires no click
     * callback.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateColor();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void updateColor() {
        setTextColor(checked ? Color.parseColor("#FF3B5C") : Color.parseColor("#999999"));
    }
}
