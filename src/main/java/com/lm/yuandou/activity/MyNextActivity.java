/*
 * Shows a tabbed pager whose page titles come from a string array and whose pages are fragments
 * built by FragmentFactory with a fixed second argument. initAllMembersView loads the titles,
 * attaches the adapter and then links the sliding tab strip to the pager. The number of titles
 * decides how many pages exist.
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

public class MyNextActivity extends ToolBarColorActivity {

    private MainFragmentStateAdapter mAdapter;
    private String[] mMainTitles;

    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg)
    ViewPager mRechargeVg;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mMainTitles = this.getResources().getStringArray(R.array.my_next);
        //创建TabFragment
        mAdapter = new MainFragmentStateAdapter(this.getSupportFragmentManager());
        // The adapter has to be on the pager before setViewPager, because the tab strip reads the
        // page count and titles from the pager's adapter.
        mRechargeVg.setAdapter(mAdapter);
        //捆绑TabStrip与viewpager和它们的标题
        mTabs.setViewPager(mRechargeVg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_next;
    }

    @Override
    protected String provideTitle() {
        return "我的团队";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * A state pager adapter drops fragments that leave the pager's range and keeps only their
     * saved state, so getItem must return a new fragment each time it is called.
     */
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // 新建一个Fragment来展示ViewPager item的内容，并传递参数
            return FragmentFactory.getFragment(position, 2);
        }

        @Override
        public int getCount() {
            // Returns 0 until the titles are loaded, so no pages exist before initAllMembersView
            // runs; after that there is one page per title.
            return mMainTitles != null ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }


    }
}
