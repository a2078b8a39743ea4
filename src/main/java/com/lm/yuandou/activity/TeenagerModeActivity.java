/*
 * Intro screen for teenager mode with no presenter. Its confirm button routes to the next step and
 * finishes this screen so it does not stay in the back stack.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;

import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;

public class TeenagerModeActivity extends ToolBarColorActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_mode;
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

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        String pwd = getIntent().getExtras().getString("pwd");
        // A null or empty pwd extra means no password exists yet, so the user goes to
        // TeenagerPwdActivity; otherwise the user goes to TeenagerPwdOpenActivity.
        if (TextUtils.isEmpty(pwd)) {//没有设置密码
            startActivity(TeenagerPwdActivity.class);
        } else {
            startActivity(TeenagerPwdOpenActivity.class);
        }
        finish();
    }
}
