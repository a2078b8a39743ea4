/*
 * Binds the two category lists of ShopCategoryActivity by id into rvLeft and rvRight and nulls
 * both on unbind; a missing id, or a view that is not a RecyclerView, fails at bind time.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class ShopCategoryActivity$$ViewBinder<T extends ShopCategoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv_left, "field 'rvLeft'");
        target.rvLeft = (RecyclerView) finder.castView(view, R.id.rv_left, "field 'rvLeft'");
        view = (View) finder.findRequiredView(source, R.id.rv_right, "field 'rvRight'");
        target.rvRight = (RecyclerView) finder.castView(view, R.id.rv_right, "field 'rvRight'");
    }

    @Override
    public void unbind(T target) {
        target.rvLeft = null;
        target.rvRight = null;
    }
}
