/**
 * Stand-in for RewardLayout (com.zhangyf.gift), not served here: a vertical LinearLayout of gift rows. put(bean)
 * combines with a shown row when GiftAdapter.checkUnique matches (onUpdate), or else inflates a row from the
 * layout attribute app:gift_item_layout and fills it with onInit (at most app:max_gift rows, default 3; more wait
 * in a queue). A row stays STAY_MS after its last update, then onComboEnd runs, the outAnim plays and the row is
 * removed (onKickEnd).
 */
package com.zhangyf.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RewardLayout extends LinearLayout {

    public interface GiftAdapter<T> {
        View onInit(View view, T bean);

        View onUpdate(View view, T bean, T updateBean);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T bean, T updateBean);

        T generateBean(T bean);

        void onComboEnd(T bean);

        void onKickEnd(T bean);
    }

    private static final long STAY_MS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Row> mRows = new ArrayList<>();
    private final List<Object> mQueue = new ArrayList<>();
    private int mItemLayout;
    private int mMaxGift = 3;
    private GiftAdapter mAdapter;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("gift_item_layout".equals(attrs.getAttributeName(i))) {
                    mItemLayout = attrs.getAttributeResourceValue(i, 0);
                } else if ("max_gift".equals(attrs.getAttributeName(i))) {
                    mMaxGift = attrs.getAttributeIntValue(i, mMaxGift);
                }
            }
        }
    }

    public void setGiftAdapter(GiftAdapter adapter) {
        mAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void put(Object bean) {
        if (mAdapter == null) {
            return;
        }
        for (Row row : mRows) {
            if (mAdapter.checkUnique(row.bean, bean)) {
                mAdapter.onUpdate(row.view, row.bean, bean);
                schedule(row);
                return;
            }
        }
        if (mRows.size() >= mMaxGift) {
            mQueue.add(bean);
            return;
        }
        if (mItemLayout == 0) {
            throw new IllegalStateException("RewardLayout needs app:gift_item_layout");
        }
        Object shown = mAdapter.generateBean(bean);
        Row row = new Row(shown == null ? bean : shown);
        View view = LayoutInflater.from(getContext()).inflate(mItemLayout, this, false);
        row.view = mAdapter.onInit(view, row.bean);
        addView(row.view);
        mRows.add(row);
        mAdapter.addAnim(row.view);
        schedule(row);
    }

    private void schedule(final Row row) {
        if (row.end != null) {
            mHandler.removeCallbacks(row.end);
        }
        row.end = new Runnable() {
            @Override
            public void run() {
                finish(row);
            }
        };
        mHandler.postDelayed(row.end, STAY_MS);
    }

    @SuppressWarnings("unchecked")
    private void finish(final Row row) {
        mRows.remove(row);
        mAdapter.onComboEnd(row.bean);
        AnimationSet out = mAdapter.outAnim();
        long duration = 0;
        if (out != null) {
            row.view.startAnimation(out);
            duration = out.getDuration();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                row.view.clearAnimation();
                removeView(row.view);
                mAdapter.onKickEnd(row.bean);
                if (!mQueue.isEmpty()) {
                    put(mQueue.remove(0));
                }
            }
        }, duration);
    }

    private static class Row {
        final Object bean;
        View view;
        Runnable end;

        Row(Object bean) {
            this.bean = bean;
        }
    }
}
