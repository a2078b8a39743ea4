/*
 * Feeds a pager with one fragment per data element. Fragment creation and page titles are
 * delegated to a FragmentCreator. Callers set or replace the list through setDataList, which
 * triggers a refresh.
 */
package com.lm.yuandou.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MultiFragmentPagerAdapter<E, F extends Fragment> extends FragmentStatePagerAdapter {

    public interface FragmentCreator<E, F> {
        F create(E data, int position);

        String getTitle(E data);
    }

    private final FragmentCreator<E, F> mCreator;
    private List<E> mDataList = null;

    public MultiFragmentPagerAdapter(FragmentManager fm, FragmentCreator<E, F> creator) {
        super(fm);
        mCreator = creator;
    }

    public List<E> getDataList() {
        return mDataList;
    }

    public void setDataList(List<E> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this whenever a page's fragment must be created,
        // including after that page's saved state was dropped.
        return mCreator.create(mDataList.get(position), position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so no page is requested before setDataList. getItem and
        // getPageTitle index the list directly.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mCreator.getTitle(mDataList.get(position));
    }
}
