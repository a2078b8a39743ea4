/*
 * Binds RealNameActivity's three text inputs and two ID-photo views. Clicks on both photos and on
 * bt_ok go to onViewClicked, which switches on the view id. bt_ok is clicked but not stored.
 * unbind clears the five stored fields and leaves the listeners in place.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text inputs get no listener; the activity only reads their text when bt_ok is
        // pressed.
        view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
        target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
        view = finder.findRequiredView(source, R.id.et_real_card, "field 'etRealCard'");
        target.etRealCard = finder.castView(view, R.id.et_real_card, "field 'etRealCard'");
        view = finder.findRequiredView(source, R.id.et_real_area, "field 'etRealArea'");
        target.etRealArea = finder.castView(view, R.id.et_real_area, "field 'etRealArea'");
        // Each photo view gets its own debouncing listener, and each one forwards the clicked view
        // so onViewClicked can tell front from reverse.
        view = finder.findRequiredView(source, R.id.iv_real_front, "field 'ivRealFront' and method 'onViewClicked'");
        target.ivRealFront = finder.castView(view, R.id.iv_real_front, "field 'ivRealFront'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_real_reverse, "field 'ivRealReverse' and method 'onViewClicked'");
        target.ivRealReverse = finder.castView(view, R.id.iv_real_reverse, "field 'ivRealReverse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredView makes bind fail with this description if bt_ok is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etRealName = null;
        target.etRealCard = null;
        target.etRealArea = null;
        target.ivRealFront = null;
        target.ivRealReverse = null;
    }
}
