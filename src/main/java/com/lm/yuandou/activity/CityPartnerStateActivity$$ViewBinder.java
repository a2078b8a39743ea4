/*
 * Finds the status image, status text and submit text view in the given source, stores them on the
 * status activity and clears them again on unbind. No listeners are set here; the activity
 * attaches its own click handler to the submit view after binding.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class CityPartnerStateActivity$$ViewBinder<T extends com.lm.yuandou.activity.CityPartnerStateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails instead of returning null if its id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_city_pic, "field 'ivCityPic'");
    target.ivCityPic = (ImageView) finder.castView(view, R.id.iv_city_pic, "field 'ivCityPic'");
    view = finder.findRequiredView(source, R.id.tv_city_text, "field 'tvCityText'");
    target.tvCityText = (TextView) finder.castView(view, R.id.tv_city_text, "field 'tvCityText'");
    view = finder.findRequiredView(source, R.id.tv_city_submit, "field 'tvCitySubmit'");
    target.tvCitySubmit = (TextView) finder.castView(view, R.id.tv_city_submit, "field 'tvCitySubmit'");
  }

  /**
   * Releases all three view references held by the activity.
   */
  @Override public void unbind(T target) {
    target.ivCityPic = null;
    target.tvCityText = null;
    target.tvCitySubmit = null;
  }
}
