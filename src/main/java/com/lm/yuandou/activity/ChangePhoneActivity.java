/*
 * Changes the bound phone number. tv_get_code sends the typed number to presenter.validphone, and
 * the verification callback then disables that button through showCheckCodeEnable. bt_ok checks
 * that both inputs are filled and hands the code to SMSSDK for checking. The base class reports a
 * passed check through updateUIPostAsyncTask, which sends the number through presenter.changeTel.
 * success then stores the number in the app model and closes. mPhone is captured at bt_ok, so
 * edits made after that do not change what is sent.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.SMSSDK;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarSmsActivity;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.presenter.RegisterPresenter;
import com.lm.yuandou.view.RegisterView;

import java.util.List;

/**
 * Describe: 更换绑定手机：新手机号收短信验证码，验证通过后 User/doChange（type 1）
 */
public class ChangePhoneActivity extends ToolBarSmsActivity<RegisterPresenter> implements RegisterView<List<String>> {

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;

    private String mPhone;

    @Override
    protected String provideTitle() {
        return "更换绑定手机";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // SMS handling from the base class is set up before any code can be submitted.
        initSms();
    }

    @OnClick({R.id.tv_get_code, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                presenter.validphone(mEtPhone.getText().toString().trim());
                break;
            case R.id.bt_ok:
                mPhone = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    toast("手机号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // "86" is China's country calling code; the check runs asynchronously and its
                // result comes back through the base class.
                SMSSDK.submitVerificationCode("86", mPhone, code);
                break;
        }
    }

    /**
     * 验证码校验成功，提交新手机号
     */
    @Override
    protected void updateUIPostAsyncTask() {
        presenter.changeTel(rootView, mPhone);
    }

    @Override
    public void verification() {
        showCheckCodeEnable(false, mTvGetCode);
    }

    @Override
    public void success(List<String> data) {
        // The locally stored phone changes only after the server accepts the new number.
        BaseApp.getModel().setUserPhone(mPhone);
        toast("修改成功");
        finishActivity();
    }

    @Override
    public void successData(LoginBean data) {
    }

    @Override
    public void token(TokenBean data) {
    }

    @Override
    public void validDateSuccess() {
    }
}
