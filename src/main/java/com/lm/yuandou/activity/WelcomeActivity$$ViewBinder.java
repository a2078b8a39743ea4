/*
 * Binds WelcomeActivity's snack_layout RelativeLayout to its snackLayout field, failing if the
 * layout lacks it, and clears the field on unbind.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.snackLayout = finder.castView(finder.findRequiredView(source, R.id.snack_layout, "field 'snackLayout'"), R.id.snack_layout, "field 'snackLayout'");
  }

  @Override
  public void unbind(T target) {
    target.snackLayout = null;
  }
}
