/*
 * Builds its three TextViews in code, without a layout file: a title that takes the free width, a
 * grey status text and a ">" arrow. The texts come from the styled attributes when the view is
 * inflated, or from setTitle and setStatus afterwards.
 */
package com.lm.yuandou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lm.yuandou.R;

/**
 * A settings row: a title on the left and a status text on the right, followed by an arrow.
 * In a layout the texts come from app:miv_title and app:miv_status.
 */
public class MyItemView extends LinearLayout {

    private final TextView title;
    private final TextView status;

    public MyItemView(Context context) {
        this(context, null);
    }

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(50));
        setClickable(true);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 gives the title all the space left after the status and arrow,
        // which pushes them to the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        status = new TextView(context);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        status.setTextColor(Color.parseColor("#999999"));
        addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(Color.parseColor("#999999"));
        arrow.setPadding(dp(8), 0, 0, 0);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // attrs is null when the view is created in code through the one-argument constructor, so
        // the styled attributes are skipped.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyItemView);
            // getString gives null for an attribute that is not set, and the TextView then shows
            // nothing.
            title.setText(a.getString(R.styleable.MyItemView_miv_title));
            status.setText(a.getString(R.styleable.MyItemView_miv_status));
            a.recycle();
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setStatus(String text) {
        status.setText(text);
    }

    /**
     * Converts dp to pixels and truncates the result: at density 1.5, dp(15) is 22.5, which gives
     * 22.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
