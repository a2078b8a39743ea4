/*
 * Lets a user who forgot the teenager-mode password set a new one after proving they own a phone
 * number. The code button asks the SMS library to send a code to the typed number. The OK button
 * stores the phone and new password in fields and hands the code to presenter.validDate.
 * updateUIPostAsyncTask then sends the reset using those stored fields, and the server's reply
 * arrives in model(), which closes the screen.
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
import com.lm.yuandou.base.ToolBarSmsActivity;
import com.lm.yuandou.bean.FinishBean;
import com.lm.yuandou.presenter.TeenagerPresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 青少年模式：忘记密码，绑定手机收验证码后重设密码（User/doChange type 8）
 */
public class TeenagerPwdForgetActivity extends ToolBarSmsActivity<TeenagerPresenter> implements EntityView<List<String>> {

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;

    /**
     * Set on each OK click and read later by updateUIPostAsyncTask, so the request uses the values
     * typed when OK was pressed, not the current field contents.
     */
    private String mPhone;
    private String mPwd;

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_pwd_forget;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TeenagerPresenter createPresenter() {
        return new TeenagerPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs after the base setup, so the bound views exist before the SMS flow is prepared.
        initSms();
    }

    @OnClick({R.id.tv_get_code, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String phone = mEtPhone.getText().toString().trim();
                // Trimming first means a number made only of spaces counts as empty and no code is
                // requested.
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空!");
                    return;
                }
                // The country code is always "86". The code button is then switched off through
                // showCheckCodeEnable so it is not pressed again straight away.
                SMSSDK.getVerificationCode("86", phone);
                showCheckCodeEnable(false, mTvGetCode);
                break;
            case R.id.bt_ok:
                mPhone = mEtPhone.getText().toString().trim();
                mPwd = mEtPwd.getText().toString().trim();
                // 校验通过后提交验证码，结果回到 updateUIPostAsyncTask
                presenter.validDate(mEtCode.getText().toString().trim(), mPhone, mPwd);
                break;
        }
    }

    @Override
    protected void updateUIPostAsyncTask() {
        // Uses the phone and password captured on the OK click, not the fields as they are now.
        // The phone goes in the last slot, which the opening screen leaves null.
        presenter.teenager(rootView, mPwd, 8, null, mPhone);
    }

    @Override
    public void model(List<String> strings) {
        toast("修改成功");
        // Posted before this screen finishes, so any screen waiting for FinishBean("finish")
        // closes as well.
        EventBus.getDefault().post(new FinishBean("finish"));
        finishActivity();
    }
}
