/*
 * Hosts two ways to change the login password as tabbed pages. initAllMembersView builds the two
 * pages and their titles, gives them to a BaseFragmentAdapter, and links the TabLayout to the
 * ViewPager so each tab switches its page. The screen has no presenter of its own.
 */
package com.lm.yuandou.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.BaseFragmentAdapter;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.fragment.PwdFragment;
import com.lm.yuandou.fragment.VerifyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 修改登录密码：用原密码修改（PwdFragment），或用短信验证码（VerifyFragment）
 */
public class ChangePwdActivity extends ToolBarColorActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected String provideTitle() {
        return "修改登录密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pwd;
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Pages and titles are index-aligned: position 0 pairs PwdFragment with "原密码修改", and
        // position 1 pairs VerifyFragment with "验证码修改".
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PwdFragment.getInstance());
        fragments.add(VerifyFragment.getInstance());
        List<String> titles = new ArrayList<>();
        titles.add("原密码修改");
        titles.add("验证码修改");
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Must run after the adapter is set, since the tabs take their titles from it.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
