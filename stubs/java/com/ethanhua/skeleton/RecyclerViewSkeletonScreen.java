/**
 * Stand-in for Skeleton (com.ethanhua:skeleton 1.1), not served here: the placeholder screen over a RecyclerView;
 * hide() puts the list's real adapter back.
 */
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mActualAdapter;

    public RecyclerViewSkeletonScreen(RecyclerView recyclerView, RecyclerView.Adapter actualAdapter) {
        mRecyclerView = recyclerView;
        mActualAdapter = actualAdapter;
    }

    public void hide() {
        mRecyclerView.setAdapter(mActualAdapter);
    }
}
