/*
 * Gives each of miv_com, miv_zan and miv_contact its own debounced listener. Each listener passes
 * the clicked view to MessageActivity.onViewClicked, which branches on its id. No fields are
 * bound, so unbind is empty.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of the ids does not matter, since every one gets the same forwarding listener.
    int[] ids = {R.id.miv_com, R.id.miv_zan, R.id.miv_contact};
    for (int id : ids) {
      view = finder.findRequiredView(source, id, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
  }
}
