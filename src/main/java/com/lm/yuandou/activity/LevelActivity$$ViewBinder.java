/*
 * Binds LevelActivity's RecyclerView field from the layout by id and clears it again in unbind.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class LevelActivity$$ViewBinder<T extends LevelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rlvAdrList = finder.castView(finder.<View>findRequiredView(source, R.id.rlv_adr_list, "field 'rlvAdrList'"), R.id.rlv_adr_list, "field 'rlvAdrList'");
    }

    @Override
    public void unbind(T target) {
        target.rlvAdrList = null;
    }
}
