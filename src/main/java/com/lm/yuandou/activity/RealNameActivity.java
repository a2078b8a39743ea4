package com.lm.yuandou.activity;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;

/**
 * Placeholder (anchor branch): Cast2Activity and RealNameAuthStateActivity start this screen, which the
 * growth branch writes; it stands here only so that they compile.
 */
public class RealNameActivity extends ToolBarColorActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_empty;
    }

    @Override
    protected String provideTitle() {
        return "实名认证";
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
