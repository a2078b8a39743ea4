/*
 * Looks up each view the city partner form needs in the given source, casts it to the field's
 * widget type and stores it on the activity, then clears those fields again on unbind. The two
 * photo views and the submit button also get a debouncing click listener that passes the clicked
 * view to the activity's single onViewClicked handler, which switches on the view id. bind must
 * run before the activity touches any of these fields.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lm.yuandou.R;

import fj.edittextcount.lib.FJEditTextCount;

public class CityPartnerActivity$$ViewBinder<T extends com.lm.yuandou.activity.CityPartnerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from the layout, so a
   * layout without one of these seven ids stops binding at that view; the quoted string only names
   * the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_city_name, "field 'etCityName'");
    target.etCityName = (EditText) finder.castView(view, R.id.et_city_name, "field 'etCityName'");
    view = finder.findRequiredView(source, R.id.et_city_phone, "field 'etCityPhone'");
    target.etCityPhone = (TextView) finder.castView(view, R.id.et_city_phone, "field 'etCityPhone'");
    view = finder.findRequiredView(source, R.id.et_city_id, "field 'etCityId'");
    target.etCityId = (EditText) finder.castView(view, R.id.et_city_id, "field 'etCityId'");
    view = finder.findRequiredView(source, R.id.iv_city_front, "field 'ivCityFront' and method 'onViewClicked'");
    target.ivCityFront = (ImageView) finder.castView(view, R.id.iv_city_front, "field 'ivCityFront'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a quick double tap on a photo does not open two picker dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_city_observe, "field 'ivCityObserve' and method 'onViewClicked'");
    target.ivCityObserve = (ImageView) finder.castView(view, R.id.iv_city_observe, "field 'ivCityObserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fjEdit, "field 'fjEdit'");
    target.fjEdit = (FJEditTextCount) finder.castView(view, R.id.fjEdit, "field 'fjEdit'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = (TextView) finder.castView(view, R.id.bt_ok, "field 'btOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding; the click
   * listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.etCityName = null;
    target.etCityPhone = null;
    target.etCityId = null;
    target.ivCityFront = null;
    target.ivCityObserve = null;
    target.fjEdit = null;
    target.btOk = null;
  }
}
