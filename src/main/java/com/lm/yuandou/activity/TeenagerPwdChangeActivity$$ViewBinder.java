/*
 * Binds et_old_pwd and et_pwd of TeenagerPwdChangeActivity and sends bt_ok clicks to its
 * no-argument onViewClicked through a debouncing listener. unbind clears the two fields.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class TeenagerPwdChangeActivity$$ViewBinder<T extends TeenagerPwdChangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'mEtOldPwd'");
        target.mEtOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'mEtOldPwd'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
        target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
        // bt_ok has no field; it is looked up only for the listener.
        view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view passed to doClick is not forwarded, since onViewClicked takes no
                // parameters.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listener is left in place; only the field references are dropped.
        target.mEtOldPwd = null;
        target.mEtPwd = null;
    }
}
