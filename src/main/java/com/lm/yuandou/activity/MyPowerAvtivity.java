/*
 * Shows a tabbed pager with titles from a string array and pages from FragmentFactory, using its
 * own back and level text views instead of a toolbar title. initAllMembersView wires up the
 * adapter, the tab strip and the click listeners, then opens the tab chosen by the intent's id
 * extra. onClick either closes the screen or opens LevelActivity.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.factory.FragmentFactory;

public class MyPowerAvtivity extends ToolBarColorActivity implements View.OnClickListener {


    @Bind(R.id.vp_power)
    ViewPager vpPower;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    private String[] mMainTitles;
    private MainFragmentStateAdapter mAdapter;
    @Bind(R.id.stb_tabs)
    SlidingTabLayout stbTabs;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mMainTitles = this.getResources().getStringArray(R.array.my_power);
        //创建TabFragment
        mAdapter = new MainFragmentStateAdapter(this.getSupportFragmentManager());
        // Set before the tab strip is attached, since the strip takes its tab count and titles
        // from the pager's adapter.
        vpPower.setAdapter(mAdapter);
        //捆绑TabStrip与viewpager和它们的标题
        stbTabs.setViewPager(vpPower);
        tvBack.setOnClickListener(this);
        tvLevel.setOnClickListener(this);
        Intent intent = getIntent();
        // Defaults to 0, the first tab; for example, id 2 opens the page for the third title in
        // the array.
        int id = intent.getIntExtra("id",0);
        vpPower.setCurrentItem(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's views after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_power;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_level:
                startActivity(LevelActivity.class);
                break;
        }
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // 新建一个Fragment来展示ViewPager item的内容，并传递参数
            return FragmentFactory.getFragment(position, 8);
        }

        @Override
        public int getCount() {
            // No pages until the titles are loaded; after that, one page per array entry.
            return mMainTitles != null ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }


    }
}
