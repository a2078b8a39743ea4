/*
 * Runs the get-code, check-code and bind steps in order. initSms sets up code handling, the
 * get-code button sends the trimmed phone to validphone, and verification, when called, disables
 * that button. The bind button hands code and phone to validDate; once the check passes,
 * updateUIPostAsyncTask asks the presenter to bind mPhone to the stored ids. model then stores the
 * returned member fields, pushes avatar and nickname to the chat profile and opens MainActivity.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarSmsActivity;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.chat.TIMManager;
import com.lm.yuandou.presenter.BindPresenter;
import com.lm.yuandou.view.base.EntitySmsView;

/**
 * 绑定手机号：登录后账号没有手机号时由 LoginActivity 打开。验证码经 SMSSDK 校验通过后把手机号绑到当前
 * 用户（BaseApp 里的 ids），保存登录信息后进入首页。
 */
public class BindActivity extends ToolBarSmsActivity<BindPresenter> implements EntitySmsView<LoginBean> {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.tv_bind)
    TextView tvBind;
    private String mPhone;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind;
    }

    @Override
    protected String provideTitle() {
        return "绑定手机号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        initSms();
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter(getContext());
    }

    @OnClick({R.id.btn_get_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        // Kept in a field because the bind request runs later in updateUIPostAsyncTask, outside
        // this click.
        mPhone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_get_code:
                presenter.validphone(mPhone);
                break;
            case R.id.tv_bind:
                presenter.validDate(etCode.getText().toString().trim(), mPhone);
                break;
        }
    }

    /** 验证码校验通过 */
    @Override
    protected void updateUIPostAsyncTask() {
        presenter.bind(rootView, mPhone, BaseApp.getModel().getIds());
    }

    @Override
    public void verification() {
        showCheckCodeEnable(false, btnGetCode);
    }

    @Override
    public void model(LoginBean bean) {
        BaseApp.getModel().setLogin(true);
        // ids is replaced by the server's memberId, so later login checks read the returned
        // account.
        BaseApp.getModel().setIds(bean.memberId);
        BaseApp.getModel().setUserPhone(bean.tel);
        BaseApp.getModel().setUsername(bean.nickName);
        BaseApp.getModel().setImagePath(bean.image_head);
        TIMManager.changeAvatar(bean.image_head);
        TIMManager.changeName(bean.nickName);
        toast("绑定成功");
        // finish removes this page, so Back from the home screen does not come back here.
        startActivity(MainActivity.class);
        finish();
    }
}
