/*
 * Shows one page for changing the payment password by placing PwdPayFragment in fl_content; the
 * activity itself has no presenter.
 */
package com.lm.yuandou.activity;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.fragment.PwdPayFragment;

/**
 * Describe: 修改支付密码（PwdPayFragment）
 */
public class ChangePwdPayActivity extends ToolBarColorActivity {

    @Override
    protected String provideTitle() {
        return "修改支付密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pwd_pay;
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
        // On recreation the fragment manager restores the earlier fragment, and this check keeps a
        // second copy from being stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, PwdPayFragment.getInstance()).commit();
        }
    }
}
