/*
 * Runs the forgot-password screen, where the user enters a phone number, an SMS code and the new
 * password twice. The get-code button asks the presenter to validate the phone; the submit text
 * checks the inputs in order and then asks the presenter to reset the password. The presenter
 * answers through the RegisterView callbacks: verification turns the code button off, and success
 * shows a toast and closes the screen. The login, token and date callbacks are left empty.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarSmsActivity;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.presenter.RegisterPresenter;
import com.lm.yuandou.view.RegisterView;

import java.util.List;

public class ForgetSecondActivity extends ToolBarSmsActivity<RegisterPresenter> implements RegisterView<List<String>> {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_head)
    TextView tvHead;
    @Bind(R.id.iv_col)
    ImageView ivCol;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code_code)
    EditText etCodeCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.et_pass)
    EditText etPass;
    @Bind(R.id.et_pass_confirm)
    EditText etPassConfirm;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    /**
     * These three fields are refreshed from the inputs on every click, back included.
     */
    private String mPhone;
    private String mPassword;
    private String mPasswordConfirm;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void updateUIPostAsyncTask() {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        initSms();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are filled here through the generated ViewBinder and stay null before
        // this line.
        ButterKnife.bind(this);
    }

    @Override
    public RegisterPresenter createPresenter() {
        // The presenter is built with the activity's context, and the click handler uses it as
        // presenter.
        return new RegisterPresenter(getContext());
    }

    @Override
    public void successData(LoginBean loginBean) {
    }



    @Override
    public void token(TokenBean tokenBean) {

    }

    @Override
    public void validDateSuccess() {
    }

    @OnClick({R.id.btn_get_code, R.id.iv_back,R.id.tv_register})
    public void onViewClicked(View view) {
        // All four inputs are read and trimmed before the switch, so trailing spaces never reach
        // the presenter.
        mPhone = etPhone.getText().toString().trim();
        String code = etCodeCode.getText().toString().trim();
        mPassword = etPass.getText().toString().trim();
        mPasswordConfirm = etPassConfirm.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_code:
                // Only the trimmed phone is sent, with no local check, so a blank number still
                // goes to validphone.
                presenter.validphone(mPhone);
                break;
            case R.id.tv_register:
                // The checks run in order and the first blank field stops the submit. For example,
                // with the phone filled and the code blank, only 请输入验证码 is shown and nothing is
                // sent.
                if (TextUtils.isEmpty(mPhone)){
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mPassword)){
                    toast("请设置密码");
                    return;
                }
                if (TextUtils.isEmpty(mPasswordConfirm)){
                    toast("请输入确认密码");
                    return;
                }
                // The comparison is exact and happens after trimming, so "abc " and "abc" count as
                // equal.
                if (!mPassword.equals(mPasswordConfirm)){
                    toast("两次输入的密码不一致");
                    return;
                }
                // rootView is passed along with the phone, the code and both password values.
                presenter.forget(rootView,mPhone,code,mPassword,mPasswordConfirm);
                break;
        }
    }

    @Override
    public void verification() {
        // The presenter calls this after a code request, and it switches btnGetCode off through
        // the inherited showCheckCodeEnable.
        showCheckCodeEnable(false,btnGetCode);
    }

    @Override
    public void success(List<String> strings) {
    // On a successful reset the user gets a toast, and finish returns to the previous screen.
    toast("密码重置成功");
    finish();
    }
}
