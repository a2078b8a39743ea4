/**
 * Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar 2.1), not served here: a horizontal
 * bar drawn with its filled part at progress/max. Not draggable.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorSeekBar extends View {

    private final Paint mTrackPaint = new Paint();
    private final Paint mProgressPaint = new Paint();
    private float mProgress;
    private float mMax = 100;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The colours are fixed and attrs only reach View, while the library reads isb_max,
     * isb_progress and its colours from XML attributes, so those values set in a layout have no
     * effect on this stub.
     */
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.LTGRAY);
        mProgressPaint.setColor(0xFFFF4081);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float ratio = mMax <= 0 ? 0 : Math.max(0, Math.min(1, mProgress / mMax));
        float left = getPaddingLeft();
        canvas.drawRect(left, top, left + width, bottom, mTrackPaint);
        canvas.drawRect(left, top, left + width * ratio, bottom, mProgressPaint);
    }
}
