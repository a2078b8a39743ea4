/*
 * Shows product reviews in three tabs whose titles carry review counts. initAllMembersView reads
 * the product id from the intent and asks PraisePresenter for data. model receives the counts and
 * rebuilds the titles, and on its first call only it connects a fragment pager to the tab strip.
 * Each tab's fragment comes from FragmentFactory for the tab position and the product id.
 */
package com.lm.yuandou.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ComBean;
import com.lm.yuandou.factory.FragmentFactory;
import com.lm.yuandou.presenter.PraisePresenter;
import com.lm.yuandou.view.base.EntityView;

public class PraiseActivity extends ToolBarColorActivity<PraisePresenter> implements EntityView<ComBean> {
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg)
    ViewPager mRechargeVg;

    private String[] mMainTitles;
    private MainFragmentStateAdapter mAdapter;
    private String mProductId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collect;
    }

    @Override
    protected String provideTitle() {
        return "用户评价";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mProductId = getIntent().getExtras().getString("productId");

        // No adapter is created here, so the tabs stay empty until model delivers the counts.
        presenter.getList(rootView, 1,mProductId,1);
    }


    @Override
    public PraisePresenter createPresenter() {
        return new PraisePresenter();
    }

    @Override
    public void model(ComBean datas) {
        mMainTitles = getResources().getStringArray(R.array.my_praise);
        // Each count is appended after a space, so a title "A" with count1 of 12 becomes "A 12".
        // The string array must hold at least three entries.
        mMainTitles[0] = mMainTitles[0]+" "+datas.count1;
        mMainTitles[1] = mMainTitles[1]+" "+datas.count2;
        mMainTitles[2] = mMainTitles[2]+" "+datas.count3;

        // Later calls reuse the adapter and only refresh the tab strip, which then reads the
        // rebuilt mMainTitles.
        if (mAdapter == null) {
            mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
            mRechargeVg.setAdapter(mAdapter);
            mTabs.setViewPager(mRechargeVg);
            // An offscreen limit of 3 keeps all three tab fragments alive while the user swipes
            // between them.
            mRechargeVg.setOffscreenPageLimit(3);
        }
        mTabs.notifyDataSetChanged();
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {
        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return FragmentFactory.getFragment(position,mProductId,7);

        }

        @Override
        public int getCount() {
            // The pager reports zero pages until model has set the titles.
            return mMainTitles != null ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }
    }
}
