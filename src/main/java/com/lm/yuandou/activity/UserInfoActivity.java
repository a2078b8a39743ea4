package com.lm.yuandou.activity;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;

/**
 * PLACEHOLDER written by the live-room developer only so that the live screens compile: an empty screen in
 * place of the user page of the video area (opened from a live room's anchor card with "memberId"). The owning area's screen replaces this file.
 */
public class UserInfoActivity extends ToolBarColorActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_empty;
    }

    @Override
    protected String provideTitle() {
        return "个人主页";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
