/*
 * Hosts the four bottom tabs in fl_content and sends the message, publish and "my" entries to
 * LoginActivity while no user is stored. onCreate builds one fragment per tab, swaps in any
 * instance the FragmentManager restored under the tags tab0..tab3, then shows tab 0. showTab hides
 * every other added fragment and adds or shows the chosen one, so each tab is added at most once
 * and keeps its state between switches. mCurrent holds the shown index and turns a repeated click
 * into a no-op. The static mMainActivity points at the live instance and is cleared on destroy
 * only while it still refers to this one.
 */
package com.lm.yuandou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lm.yuandou.activity.LiveHallFragment;
import com.lm.yuandou.activity.LoginActivity;
import com.lm.yuandou.activity.PublishActivity;
import com.lm.yuandou.activity.MessageActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.fragment.GuanZhuFragment;
import com.lm.yuandou.fragment.HomeFragment;
import com.lm.yuandou.fragment.MyFragment;

/**
 * 主页：底部标签（首页、商城、直播、我的），各标签的 Fragment 只创建一次，切换时 show/hide；另有发布、消息入口（需登录）。
 * mMainActivity 供设置页退出登录时关闭本页。
 */
public class MainActivity extends AppCompatActivity {
    public static MainActivity mMainActivity;

    @Bind({R.id.tv_home, R.id.tv_guanzhu, R.id.tv_live, R.id.tv_my})
    TextView[] mTabs;

    private Fragment[] mFragments;
    /**
     * -1 means nothing is shown yet, so the first showTab(0) never hits the early return.
     */
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mMainActivity = this;
        mFragments = new Fragment[]{
                new HomeFragment(),
                new GuanZhuFragment(),
                new LiveHallFragment(),
                new MyFragment()};
        // After recreation the manager re-adds the old fragments under their tags; reusing them
        // keeps a second copy of each tab from being added on top of the first.
        if (savedInstanceState != null) {
            for (int i = 0; i < mFragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    mFragments[i] = restored;
                }
            }
        }
        showTab(0);
    }

    @OnClick({R.id.tv_home, R.id.tv_guanzhu, R.id.tv_live, R.id.tv_my, R.id.tv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                showTab(0);
                break;
            case R.id.tv_guanzhu:
                showTab(1);
                break;
            case R.id.tv_live:
                showTab(2);
                break;
            case R.id.tv_my:
                // Login is judged by an empty ids in BaseApp's model; the current tab stays as it
                // is and LoginActivity opens instead.
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                showTab(3);
                break;
            case R.id.tv_msg:
                // 消息需要登录
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, MessageActivity.class));
                }
                break;
        }
    }

    /** 发布视频：需已登录 */
    @OnClick(R.id.tv_publish)
    public void onPublishClicked() {
        // 发布需要登录
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, PublishActivity.class));
        }
    }

    private void showTab(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i].isAdded()) {
                ft.hide(mFragments[i]);
            }
        }
        Fragment fragment = mFragments[index];
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_content, fragment, "tab" + index);
        }
        // commitAllowingStateLoss lets a switch go through even after state has been saved, at the
        // price that such a change is not kept if the activity is later restored.
        ft.commitAllowingStateLoss();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        mCurrent = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The check keeps the reference of a newer MainActivity when an older instance is
        // destroyed after it.
        if (mMainActivity == this) {
            mMainActivity = null;
        }
    }
}
