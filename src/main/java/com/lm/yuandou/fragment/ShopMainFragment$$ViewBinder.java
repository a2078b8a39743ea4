/*
 * Generated binder for ShopMainFragment's six view fields. bind looks up each id in the given
 * source, fails with the field's name if the view is missing, and casts it to the field's type
 * (TextView, BGABanner, RecyclerView, SlidingTabLayout or ViewPager). unbind sets every one of the
 * six fields back to null.
 */
package com.lm.yuandou.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;

public class ShopMainFragment$$ViewBinder<T extends ShopMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is what a failed lookup or cast reports, so it must match the
        // target field.
        target.tvSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search,
                "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
        target.tvCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category,
                "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
        target.bgaBanner = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.bga_banner,
                "field 'bgaBanner'"), R.id.bga_banner, "field 'bgaBanner'");
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list,
                "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.tabs = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs,
                "field 'tabs'"), R.id.tabs, "field 'tabs'");
        target.vgAttention = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vg_attention,
                "field 'vgAttention'"), R.id.vg_attention, "field 'vgAttention'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the fragment drop its views once they are destroyed.
        target.tvSearch = null;
        target.tvCategory = null;
        target.bgaBanner = null;
        target.rvList = null;
        target.tabs = null;
        target.vgAttention = null;
    }
}
