/*
 * Pages through a list of ready-made Views, and add appends pages and notifies the pager.
 * instantiateItem returns the View itself as the page key, so isViewFromObject is a plain identity
 * check. Because getItemPosition always answers POSITION_NONE, every notifyDataSetChanged makes
 * the ViewPager destroy and re-add every page it holds.
 */
package com.lm.yuandou.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over plain views (the gift grid pages). Pages are rebuilt on notifyDataSetChanged so
 * that their contents are shown afresh.
 */
public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Pages are only ever appended and are never removed here.
     */
    private final List<View> views = new ArrayList<>();

    public void add(List<? extends View> pages) {
        views.addAll(pages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A page can still be attached, for example while being re-added after a rebuild; addView
        // on a view that already has a parent throws IllegalStateException, so it is detached
        // first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the ViewPager that each old page is gone, which forces destroyItem
        // and instantiateItem for every page.
        return POSITION_NONE;
    }
}
