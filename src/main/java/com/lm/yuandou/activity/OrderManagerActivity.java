/*
 * Shows a tab strip over a view pager whose pages come from FragmentFactory. The order_manager
 * string array supplies both the tab titles and the page count, so its length decides how many
 * positions getItem asks the factory for. createPresenter returns null, so this screen has no
 * presenter.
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

public class OrderManagerActivity extends ToolBarColorActivity {
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg)
    ViewPager mRechargeVg;
    private String[] mMainTitles;
    private MainFragmentStateAdapter mAdapter;

    @Override
    protected String provideTitle() {
        return "订单管理";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Titles must be loaded before the adapter is set, because getCount reads them.
        mMainTitles = getResources().getStringArray(R.array.order_manager);
        mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
        mRechargeVg.setAdapter(mAdapter);
        // Keeps up to four pages on each side of the current one alive, so with five or fewer
        // titles no page is destroyed while swiping.
        mRechargeVg.setOffscreenPageLimit(4);
        // The tab strip builds its tabs from the pager's adapter, so it is attached only after
        // setAdapter.
        mTabs.setViewPager(mRechargeVg);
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
            // Every position passes the same second argument 5; only the position varies.
            return FragmentFactory.getFragment(position, 5);

        }

        @Override
        public int getCount() {
            // Returns zero pages if the pager asks before the titles are loaded.
            return mMainTitles != null ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on position being below the titles' length, which getCount ensures for pager
            // positions.
            return mMainTitles[position];
        }
    }
}
