/*
 * Hosts a swipeable pager under a sliding tab strip whose titles come from the guanzhu_title
 * string array; position 0 is ShopMainFragment and position 1 is AttentionFragment. The inner
 * adapter turns page switches into onFragmentPause/onFragmentResume calls on the child pages. The
 * fragment's own hide, pause and resume callbacks write the visible tab index into the shared
 * static Const.GUANZHU, and set it to -1 while the fragment is hidden.
 */
package com.lm.yuandou.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.Const.Const;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.interfaces.FragmentLifecycle;

import java.util.List;

public class GuanZhuFragment extends ToolBarFragment {
    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;
    @Bind(R.id.vg_attention)
    ViewPager mVgAttention;
    private String[] mMainTitles;
    private FragmentViewPageAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_guanzhu;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        // The title array sets the page count, so it must be loaded before the adapter is attached
        // to the pager.
        mMainTitles = getResources().getStringArray(R.array.guanzhu_title);
        mAdapter = new FragmentViewPageAdapter(getChildFragmentManager());
        mVgAttention.setAdapter(this.mAdapter);
        // The tabs are linked after the adapter is set, because the tab strip reads its titles and
        // count from the pager's adapter.
        mTabs.setViewPager(mVgAttention);
        mVgAttention.setCurrentItem(0);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // When hidden, every child fragment gets onPause called directly. When shown again, only
        // the fragment at the current tab's index in the child manager's list gets onResume.
        if(hidden){
            Const.GUANZHU=-1;
            for (Fragment fragment : fragments) {
                fragment.onPause();
            }
        }else{
            Const.GUANZHU= mTabs.getCurrentTab();
            if(Const.GUANZHU!=-1){
                fragments.get(Const.GUANZHU).onResume();
            }
        }
    }

    private class FragmentViewPageAdapter extends FragmentStatePagerAdapter {
        private FragmentLifecycle mCurrentFragment;

        public FragmentViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }

        /**
         * Positions past 1 fall back to ShopMainFragment; for example, a title array with three
         * entries would show ShopMainFragment at index 2.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            switch (i) {
                case 0:
                    fragment = new ShopMainFragment();
                    break;
                case 1:
                    fragment = new AttentionFragment();
                    break;

                default:
                    fragment = new ShopMainFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mMainTitles.length;
        }
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Runs on every primary-item update, and the identity check makes the pause/resume
            // pair fire only when the page actually changes. Every page must implement
            // FragmentLifecycle, or the cast throws ClassCastException.
            if (getCurrentFragment() != object) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.onFragmentPause();
                }

                mCurrentFragment = ((FragmentLifecycle) object);
                mCurrentFragment.onFragmentResume();
            }
            super.setPrimaryItem(container, position, object);
        }
        public FragmentLifecycle getCurrentFragment() {
            return mCurrentFragment;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Const.GUANZHU=mTabs.getCurrentTab();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(!isHidden()){
            Const.GUANZHU=mTabs.getCurrentTab();
        }else{
            Const.GUANZHU=-1;
        }
    }
}
