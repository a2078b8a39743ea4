/*
 * Wires MainActivity's views from a view source. The five bottom-bar ids all send clicks to
 * onViewClicked, tv_publish sends clicks to onPublishClicked, and the four tab TextViews fill
 * mTabs; unbind clears mTabs only.
 */
package com.lm.yuandou;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    int[] ids = {R.id.tv_home, R.id.tv_guanzhu, R.id.tv_live, R.id.tv_my, R.id.tv_msg};
    for (int id : ids) {
      // findRequiredView throws when an id is missing, so every listed id must exist in the bound
      // view tree.
      view = finder.findRequiredView(source, id, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'onPublishClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPublishClicked();
      }
    });
    // The array order fixes the mTabs indices that showTab matches to fragment indices 0..3;
    // tv_msg is not in it, so it never gets a selected state.
    target.mTabs = ButterKnife.Finder.arrayOf(
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_home, "field 'mTabs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_guanzhu, "field 'mTabs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_live, "field 'mTabs'"),
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_my, "field 'mTabs'"));
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
  }
}
