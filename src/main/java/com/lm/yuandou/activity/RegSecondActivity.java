/*
 * Runs the second registration screen. It collects phone, SMS code, login password and its
 * confirmation, transaction password and its confirmation, and invite code, then hands them to
 * RegisterPresenter. Control then passes through a chain of RegisterView methods: validDateSuccess
 * sends the registration, successData stores the returned LoginBean and requests a token, and
 * token calls login. login registers and then logs in through TCUserMgr, and on success opens
 * MainActivity. The mEt* fields and mLoginBean are the state these steps share, so later steps
 * read values captured by an earlier click or response.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarSmsActivity;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.chat.TIMManager;
import com.lm.yuandou.chat.liveroom.common.net.TCHTTPMgr;
import com.lm.yuandou.chat.liveroom.user.TCUserMgr;
import com.lm.yuandou.presenter.RegisterPresenter;
import com.lm.yuandou.view.RegisterView;

import org.json.JSONObject;

/**
 * The generics tie presenter and view together: RegisterPresenter reports back through the
 * RegisterView<LoginBean> methods below, with LoginBean as the registration result type.
 */
public class RegSecondActivity extends ToolBarSmsActivity<RegisterPresenter> implements RegisterView<LoginBean> {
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
    EditText etPhone;//手机号
    @Bind(R.id.et_code)
    EditText etCode;//验证码
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.ll_captcha)
    LinearLayout llCaptcha;
    @Bind(R.id.line_captcha)
    View lineCaptcha;
    @Bind(R.id.et_password)
    EditText etPassword;//密码
    @Bind(R.id.et_confirm)
    EditText etConfirm;//确认密码
    @Bind(R.id.et_transaction)
    EditText etTransaction;//交易密码
    @Bind(R.id.et_transaction_confirm)
    EditText etTransactionConfirm;//确认交易密码
    @Bind(R.id.et_invite)
    EditText etInvite;//邀请码
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.iv_psd_eye)
    ImageView ivPsdEye;
    @Bind(R.id.iv_confirm_eye)
    ImageView ivConfirmEye;
    @Bind(R.id.iv_transaction_eye)
    ImageView ivTransactionEye;
    @Bind(R.id.iv_tt_eye)
    ImageView ivTtEye;
    @Bind(R.id.snack_layout)
    LinearLayout snackLayout;
    /**
     * Trimmed snapshots of the seven inputs, refreshed at the start of every onViewClicked;
     * validDateSuccess reads them later, so registration uses the text as it was at the most
     * recent click, not the live text.
     */
    private String mEtPhone, mEtCode, mEtPsd, mEtConfirm, mEtTransaction, mEtTransactionConfirm, mEtInvite;
    /**
     * Set only in successData; token and login dereference it, so they must run after it.
     */
    private LoginBean mLoginBean;

    /**
     * Starts all four password fields masked with the closed-eye icon, the state the eye cases in
     * onViewClicked test for, so the first tap on each icon reveals its text.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivPsdEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
        etConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivConfirmEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
        etTransaction.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivTransactionEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
        etTransactionConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivTtEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after super.onCreate; every field access
        // in this class relies on this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void updateUIPostAsyncTask() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_two;
    }

    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.tv_register, R.id.tv_login,
            R.id.iv_psd_eye, R.id.iv_confirm_eye, R.id.iv_transaction_eye
            , R.id.iv_tt_eye})
    public void onViewClicked(View view) {
        // Every click, including back and the eye toggles, re-reads all inputs before dispatching,
        // so the mEt* fields match the last click; trimming means " 123 " is stored as "123".
        mEtPhone = etPhone.getText().toString().trim();
        mEtCode = etCode.getText().toString().trim();
        mEtPsd = etPassword.getText().toString().trim();
        mEtConfirm = etConfirm.getText().toString().trim();
        mEtTransaction = etTransaction.getText().toString().trim();
        mEtTransactionConfirm = etTransactionConfirm.getText().toString().trim();
        mEtInvite = etInvite.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_confirm_eye:
                // If the field is currently masked, switching to HideReturnsTransformationMethod
                // shows its characters and the icon becomes the open eye; otherwise it is masked
                // again with the closed eye. The next three cases repeat this for their own field
                // and icon.
                if (etConfirm.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    // 显示密码
                    etConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivConfirmEye.setBackgroundResource(R.mipmap.reg_icon_eye_open);
                } else {
                    etConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivConfirmEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
                }
                // Requests a redraw so the new transformation is displayed.
                etConfirm.postInvalidate();
                break;
            case R.id.iv_psd_eye:
                if (etPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    // 显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPsdEye.setBackgroundResource(R.mipmap.reg_icon_eye_open);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPsdEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
                }
                etPassword.postInvalidate();
                break;
            case R.id.iv_transaction_eye:
                if (etTransaction.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    // 显示密码
                    etTransaction.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivTransactionEye.setBackgroundResource(R.mipmap.reg_icon_eye_open);
                } else {
                    etTransaction.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivTransactionEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
                }
                etTransaction.postInvalidate();
                break;
            case R.id.iv_tt_eye:
                if (etTransactionConfirm.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    // 显示密码
                    etTransactionConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivTtEye.setBackgroundResource(R.mipmap.reg_icon_eye_open);
                } else {
                    etTransactionConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivTtEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
                }
                etTransactionConfirm.postInvalidate();
                break;
            case R.id.btn_get_code:
                // Only the phone is sent, with no local empty check; verification is the
                // RegisterView method that then calls showCheckCodeEnable(false, btnGetCode).
                presenter.validphone(mEtPhone);
                break;
            case R.id.tv_register:
                // A non-empty SMS code is the only local check before registering; the other
                // fields go to presenter.validDate, and validDateSuccess then continues the flow.
                if (TextUtils.isEmpty(mEtCode)) {
                    toast("请输入验证码");
                } else {
                    presenter.validDate(mEtCode, mEtPhone, mEtPsd, mEtConfirm, mEtTransaction, mEtTransactionConfirm);
                }
                break;
            case R.id.tv_login:
                // Finishing after starting LoginActivity removes this screen from the back stack.
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void verification() {
        showCheckCodeEnable(false, btnGetCode);
    }

    @Override
    public void success(LoginBean bean) {

    }

    @Override
    public void successData(LoginBean bean) {
        // Keeps the registration result for the token and login steps, then asks the presenter for
        // a token for its memberId.
        mLoginBean = bean;
        presenter.token(rootView, mLoginBean.memberId);
    }

    @Override
    public void token(TokenBean bean) {
        // Builds the account name from a fixed prefix plus memberId, so memberId 42 gives
        // "zhibo42"; the password argument is a constant.
        login("zhibo" + mLoginBean.memberId, "1111111", bean);
    }

    @Override
    public void validDateSuccess() {
        // Sends the values captured at the register click, including the invite code, which
        // validDate did not receive.
        presenter.register(rootView, mEtPhone,
                mEtCode, mEtPsd, mEtConfirm, mEtTransaction, mEtTransactionConfirm, mEtInvite);
    }

    /**
     * 登录
     *
     * @param username
     * @param password
     * @param bean
     */
    private void login(String username, String password, TokenBean bean) {
        final TCUserMgr tcLoginMgr = TCUserMgr.getInstance();
        // Registration comes first and login is only attempted inside its success callback, so a
        // failed registration never logs in. This call rebuilds the account name and password from
        // mLoginBean instead of using the parameters; from token they hold the same values.
        tcLoginMgr.register("zhibo" + mLoginBean.memberId, "1111111", new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.e("-------------->", "成功注册");
                // Logs in with the TokenBean obtained in the token step.
                tcLoginMgr.login(username, password, bean, new TCHTTPMgr.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        Log.e("-------------->", "登录成功");
                        // Sets the avatar and name through TIMManager, stores id, phone, nickname,
                        // avatar path and the logged-in flag in BaseApp's model, then replaces
                        // this screen with MainActivity.
                        TIMManager.changeAvatar(mLoginBean.image_head);
                        TIMManager.changeName(mLoginBean.nickName);
                        BaseApp.getModel().setLogin(true);
                        BaseApp.getModel().setIds(mLoginBean.memberId);
                        BaseApp.getModel().setUserPhone(mLoginBean.tel);
                        BaseApp.getModel().setUsername(mLoginBean.nickName);
                        BaseApp.getModel().setImagePath(mLoginBean.image_head);
                        startActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, final String msg) {
                        // Every login failure shows the same fixed message; code and msg are not
                        // shown.
                        showToast("登录失败");
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 610, 611 and 612 replace the server message with a local one; any other
                // code shows msg as received.
                if (code == 610) {
                    msg = "用户名格式错误";
                } else if (code == 611) {
                    msg = "密码格式错误";
                } else if (code == 612) {
                    msg = "用户已存在";
                }
                showToast(msg);
            }
        });
    }

}
