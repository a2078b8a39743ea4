/*
 * Runs the login screen, which has two modes chosen by tab buttons: phone plus password (loginType
 * 1) and phone plus SMS code (loginType 2). Once the agreement box is checked, the login button
 * hands the active mode's inputs to the presenter. Callbacks then chain: model stores the
 * LoginBean and requests a token, and success passes that token to login, which registers and then
 * logs in through TCUserMgr. A bean without a phone number leads to BindActivity; otherwise the
 * user details go into the app model and MainActivity opens. A touch override hides the keyboard
 * on taps outside the focused view.
 */
package com.lm.yuandou.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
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
import com.lm.yuandou.presenter.LoginPresenter;
import com.lm.yuandou.view.LoginView;
import com.lm.yuandou.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginActivity extends ToolBarSmsActivity<LoginPresenter> implements LoginView<LoginBean> {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.btn_login_pass)
    TextView btnLoginPass;
    @Bind(R.id.btn_login_code)
    TextView btnLoginCode;
    @Bind(R.id.et_pass_phone)
    EditText etPassPhone;
    @Bind(R.id.et_pass_pass)
    EditText etPassPass;
    @Bind(R.id.ll_login_with_pass)
    LinearLayout llLoginWithPass;
    @Bind(R.id.et_code_phone)
    EditText etCodePhone;
    @Bind(R.id.et_code_code)
    EditText etCodeCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.ll_login_with_code)
    LinearLayout llLoginWithCode;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_login_forgot)
    TextView tvLoginForgot;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    /**
     * 1 means password login and 2 means code login. It starts at 1 until a tab button changes it,
     * and it is passed to presenter.login as is.
     */
    private int loginType = 1;
    @Bind(R.id.cb)
    CheckBox cb;
    @Bind(R.id.tv_agreement2)
    TextView tvAgreement2;
    @Bind(R.id.ll_agreement)
    LinearLayout llAgreement;
    @Bind(R.id.snack_layout)
    LinearLayout snackLayout;
    /**
     * Cancelled when switching to password mode; the null check covers the case where no countdown
     * was started.
     */
    private CountDownTimer mDownTimer;
    /**
     * Created in initAllMembersView and reused for every WebViewActivity launch, so it is cleared
     * before each use to keep stale extras from carrying over.
     */
    private Bundle bundle;
    /**
     * Set by model before the token request. success and the login callbacks read memberId, tel,
     * nickName and image_head from it, so success must not run before model.
     */
    private LoginBean mLoginBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        bundle = new Bundle();
    }

    @Override
    protected void updateUIPostAsyncTask() {
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getContext());
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.iv_close, R.id.btn_login_pass, R.id.btn_login_code, R.id.tv_login, R.id.tv_agreement2, R.id.tv_login_forgot, R.id.tv_register, R.id.btn_get_code})
    public void onViewClicked(View view) {
        // Fetched on every click, though only the two tab cases use it, as the bottom compound
        // drawable that marks the selected tab.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.drawer_login_indicator);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.btn_login_pass:
                // Switching to password mode also stops any running countdown and restores the
                // get-code label, so returning to code mode shows a ready button.
                loginType = 1;
                llLoginWithCode.setVisibility(View.GONE);
                llLoginWithPass.setVisibility(View.VISIBLE);
                btnLoginPass.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_theme));
                btnLoginCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                btnLoginPass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                btnLoginCode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (mDownTimer != null) {
                    mDownTimer.cancel();
                }
                btnGetCode.setText("获取验证码");
                break;
            case R.id.btn_login_code:
                // Code mode leaves the countdown alone, so one that is already running keeps
                // going.
                loginType = 2;
                llLoginWithCode.setVisibility(View.VISIBLE);
                llLoginWithPass.setVisibility(View.GONE);
                btnLoginPass.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                btnLoginCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_theme));
                btnLoginPass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                btnLoginCode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
            case R.id.tv_login:
                // Until the agreement checkbox is checked, login only shows a toast and nothing is
                // sent.
                if (!cb.isChecked()) {
                    toast("请先阅读并同意缘逗小视频用户使用协议");
                } else {
                    if (loginType == 1) {
                        // Password mode sends the phone and password. Code mode, below, sends the
                        // phone, an empty string in the password position, and the code.
                        presenter.login(rootView, loginType, etPassPhone.getText().toString(), etPassPass.getText().toString());
                    } else {
                        presenter.login(rootView, loginType, etCodePhone.getText().toString(), "", etCodeCode.getText().toString());
                    }
                }

                break;
            case R.id.tv_agreement2:
                // Opens the agreement page in WebViewActivity, passing its address under the "url"
                // key.
                bundle.clear();
                bundle.putString("url", "http://service.example/api.php/Detail/protocol");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_login_forgot:
                startActivity(ForgetSecondActivity.class);
                break;
            case R.id.tv_register:
                startActivity(RegSecondActivity.class);
                break;
            case R.id.btn_get_code:
                // Sends the code-mode phone number to the presenter exactly as typed, with no
                // local check.
                presenter.validphone(etCodePhone.getText().toString());
                break;
        }
    }

    @Override
    public void verification() {
        // Passes false and btnGetCode to the inherited showCheckCodeEnable helper.
        showCheckCodeEnable(false, btnGetCode);
    }


    @Override
    public void success(TokenBean bean) {
        // The chat username is memberId with a fixed prefix, so memberId 42 gives "zhibo42". It
        // goes to login together with a fixed password and the token bean.
        login("zhibo" + mLoginBean.memberId, "1111111", bean);
    }

    @Override
    public void model(LoginBean mLoginBean) {
        // Keeps the bean for the later steps and asks the presenter for a token keyed by its
        // memberId.
        this.mLoginBean = mLoginBean;
        presenter.token(rootView, mLoginBean.memberId);

    }

    /**
     * Registers the account first and logs in from inside the register callback. Register failure
     * calls onSuccess(null), and the data argument is never read, so both outcomes lead to the
     * same login call.
     */
    private void login(String username, String password, final TokenBean bean) {
        final TCUserMgr tcLoginMgr = TCUserMgr.getInstance();
        tcLoginMgr.register(username, password, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                tcLoginMgr.login(username, password, bean, new TCHTTPMgr.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        Log.e("-------------->", "登录成功");
                        // A null or empty tel stores only the member id, leaves the login flag
                        // unset and opens BindActivity, while this activity stays open.
                        if (TextUtils.isEmpty(mLoginBean.tel)) {
                            BaseApp.getModel().setIds(mLoginBean.memberId);
                            startActivity(BindActivity.class);
                        } else {
                            // A full login marks the app model as logged in and stores the id,
                            // phone, nickname and avatar. It then pushes the nickname and avatar
                            // to the chat profile and replaces this screen with MainActivity.
                            BaseApp.getModel().setLogin(true);
                            BaseApp.getModel().setIds(mLoginBean.memberId);
                            BaseApp.getModel().setUserPhone(mLoginBean.tel);
                            BaseApp.getModel().setUsername(mLoginBean.nickName);
                            BaseApp.getModel().setImagePath(mLoginBean.image_head);
                            TIMManager.changeAvatar(mLoginBean.image_head);
                            TIMManager.changeName(mLoginBean.nickName);
                            startActivity(MainActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only a chat login failure shows a message; code and msg are ignored.
                        showToast("登录失败");
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(null);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only finger-up events are checked. Both branches make the same call, so any focused
        // view, not only an EditText, gets the outside-tap test.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (v != null) {
                if (!(v instanceof EditText)) {
                    hideSoftInput(v.getWindowToken(), event, v);
                } else {
                    hideSoftInput(v.getWindowToken(), event, v);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }

    private void hideSoftInput(IBinder token, MotionEvent event, View v) {
        // Compares the touch point with the focused view's box in window coordinates. For a view
        // at (100, 200) sized 300 by 50, a tap at (50, 220) falls outside and hides the keyboard,
        // while a tap at (150, 220) does nothing. The comparisons are strict, so a tap exactly on
        // an edge counts as outside.
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
        if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
        } else {
            // A null token gives no window to hide the keyboard from, so the call is skipped.
            if (token != null) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first, so an activity that never subscribed is not unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
