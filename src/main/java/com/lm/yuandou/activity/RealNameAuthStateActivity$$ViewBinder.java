/*
 * ButterKnife binder for RealNameAuthStateActivity: bind looks up the status image, status text
 * and submit button in the source view and stores them in the activity's fields, and unbind nulls
 * those same three fields so the activity stops referencing the views.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class RealNameAuthStateActivity$$ViewBinder<T extends RealNameAuthStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind, quoting the field description, if the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.iv_state_pic, "field 'ivStatePic'");
    target.ivStatePic = finder.castView(view, R.id.iv_state_pic, "field 'ivStatePic'");
    view = finder.findRequiredView(source, R.id.tv_state_text, "field 'tvStateText'");
    target.tvStateText = finder.castView(view, R.id.tv_state_text, "field 'tvStateText'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.ivStatePic = null;
    target.tvStateText = null;
    target.tvSubmit = null;
  }
}
