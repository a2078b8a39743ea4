/*
 * Finds the tab strip, the pager and two text views by id in the given source, casts each one to
 * its field's type and assigns it to the activity. findRequiredView reports an error naming the
 * field when a view is missing.
 */
package com.lm.yuandou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;

public class MyPowerAvtivity$$ViewBinder<T extends MyPowerAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.stbTabs = finder.castView((View) finder.findRequiredView(source, R.id.stb_tabs, "field 'stbTabs'"), R.id.stb_tabs, "field 'stbTabs'");
    target.vpPower = finder.castView((View) finder.findRequiredView(source, R.id.vp_power, "field 'vpPower'"), R.id.vp_power, "field 'vpPower'");
    target.tvBack = finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    target.tvLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'");
  }

  /**
   * Clears all four view fields so the activity no longer references its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.stbTabs = null;
    target.vpPower = null;
    target.tvBack = null;
    target.tvLevel = null;
  }
}
