/*
 * Binds R.id.recycle_view to MissionItemFragment's mRecycleView. findRequiredView fails when the
 * layout lacks that id, and unbind clears the field so the fragment stops holding the view.
 */
package com.lm.yuandou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class MissionItemFragment$$ViewBinder<T extends MissionItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecycleView = null;
    }
}
