/*
 * Finds the required listView in source, casts it to ListView and stores it on the target's
 * listView field; unbind sets that field back to null.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class RenWuActivity$$ViewBinder<T extends RenWuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
