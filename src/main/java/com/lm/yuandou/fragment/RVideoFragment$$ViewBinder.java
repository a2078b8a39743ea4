/*
 * Connects the fragment's mRecyclerView field to the view with id recycle_view: findRequiredView
 * looks it up in the source, castView casts it, and unbind sets the field back to null.
 */
package com.lm.yuandou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class RVideoFragment$$ViewBinder<T extends RVideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycle_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
