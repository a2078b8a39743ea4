/*
 * Connects ChatActivity's annotated members to its layout: it finds the list and the input field
 * by id and assigns them, then sets click listeners on the send and settings buttons that call
 * send() and toSetting(). bind must run before the activity touches mRecycleView or mEtMsg. unbind
 * sets those two fields back to null but leaves the click listeners on the views.
 */
package com.lm.yuandou.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, so a
    // renamed view fails here rather than later.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'mEtMsg'");
    target.mEtMsg = finder.castView(view, R.id.et_msg, "field 'mEtMsg'");
    view = finder.findRequiredView(source, R.id.tv_send, "method 'send'");
    // DebouncingOnClickListener drops a second click that comes before the main thread has run
    // again, so a double tap sends one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'toSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; target.send() remains reachable from the old listener.
    target.mRecycleView = null;
    target.mEtMsg = null;
  }
}
