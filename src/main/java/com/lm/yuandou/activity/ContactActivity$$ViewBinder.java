/*
 * Finds recycle_view and contact_listview in the source, casts them to the types of
 * ContactActivity's fields and stores them there, and unbind sets both fields back to null.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class ContactActivity$$ViewBinder<T extends com.lm.yuandou.activity.ContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRecycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    target.mContactListview = finder.castView((View) finder.findRequiredView(source, R.id.contact_listview, "field 'mContactListview'"), R.id.contact_listview, "field 'mContactListview'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycleView = null;
    target.mContactListview = null;
  }
}
