/*
 * Shows the buyer's orders as tabs. There is one page per entry of R.array.user_order, and each
 * page comes from FragmentFactory.getFragment with its position and type 6. The titles are loaded
 * before the adapter is set, because the adapter reads them for its page count and labels. The
 * screen has no presenter, so createPresenter returns null.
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
 * 我的订单（买家）：user_order 的每一项一个标签页（FragmentFactory type 6）
 */
public class UserOMActivity extends ToolBarColorActivity {
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg)
    ViewPager mVg;
    private String[] mMainTitles;

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_om;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mMainTitles = getResources().getStringArray(R.array.user_order);
        mVg.setAdapter(new MainFragmentStateAdapter(getSupportFragmentManager()));
        // With a limit of 4, up to four pages on each side of the current one stay alive, so
        // switching tabs does not rebuild them.
        mVg.setOffscreenPageLimit(4);
        mTabs.setViewPager(mVg);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * A state adapter may destroy pages outside the kept range and save their state, instead of
     * keeping every page fragment in memory.
     */
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every page uses type 6, and the position alone decides which order list it shows.
            return FragmentFactory.getFragment(position, 6);
        }

        @Override
        public int getCount() {
            return mMainTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }
    }
}
