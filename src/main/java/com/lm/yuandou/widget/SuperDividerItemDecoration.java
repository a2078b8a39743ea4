/*
 * Reserves a strip below each row except the last and paints it: getItemOffsets adds the space and
 * onDraw fills it with a rectangle. Both find the last row from state.getItemCount(), so they
 * agree on which rows get a line. The colour and height come from the Builder.
 */
package com.lm.yuandou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * A line under every row of a vertical list but the last, in the builder's colour.
 */
public class SuperDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    /**
     * Copies the builder's values, so changing the builder later has no effect here.
     */
    public SuperDividerItemDecoration(Builder builder) {
        paint.setColor(builder.dividerColor);
        height = builder.dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Rows with no adapter position get no space. With 5 items, positions 0 to 3 get height
        // pixels and position 4 gets none.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < count - 1 ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            // Starts below the row's bottom margin, at the top of the reserved strip.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private int dividerColor = Color.LTGRAY;
        private final int dividerHeight;

        public Builder(Context context) {
            // One dp in pixels, at least 1: at density 0.75 the cast gives 0, which is raised to
            // 1.
            dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    context.getResources().getDisplayMetrics()));
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }
    }
}
