/*
 * Shows the user's collections as pages under a sliding tab strip. Page titles come from the
 * my_collect string array, the page count follows that array, and each page fragment comes from
 * FragmentFactory with the position and 3. There is no presenter.
 */
package com.lm.yuandou.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.factory.FragmentFactory;

/**
 * @FileName: com.lm.yuandou.activity.CollectActivity.java
 * @Desc: 我的收藏
 */
public class CollectActivity extends ToolBarColorActivity {
    @Bind(R.id.vg)
    ViewPager mRechargeVg;
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;

    private String[] mMainTitles;
    private MainFragmentStateAdapter mAdapter;

    @Override
    protected String provideTitle() {
        return "我的收藏";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Titles must be loaded before setAdapter, since getCount reads mMainTitles and returns 0
        // while it is null.
        mMainTitles = getResources().getStringArray(R.array.my_collect);
        mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
        mRechargeVg.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one alive, so with three tabs every page
        // stays in memory while switching.
        mRechargeVg.setOffscreenPageLimit(2);
        // setViewPager reads the adapter's page titles, so it must come after setAdapter.
        mTabs.setViewPager(mRechargeVg);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a fresh fragment whenever a position is requested; the state adapter
            // destroys pages beyond the offscreen limit and asks again later.
            return FragmentFactory.getFragment(position, 3);
        }

        @Override
        public int getCount() {
            return mMainTitles == null ? 0 : mMainTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }
    }
}
