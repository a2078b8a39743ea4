/*
 * Resets the password through an SMS code for the phone number stored in the app model. The
 * get-code tap asks the presenter to check that phone. When verification() is called back, the
 * get-code view is disabled and a countdown starts. The OK tap checks the inputs and submits the
 * code to SMSSDK. The registered EventHandler turns a successful check into presenter.forget, and
 * success() then closes the screen. The handler is registered in initAllMembersView and removed in
 * onDestroyView, which also stops the countdown.
 */
package com.lm.yuandou.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.presenter.RegisterPresenter;
import com.lm.yuandou.utils.StringUtil;
import com.lm.yuandou.utils.TextUtil;
import com.lm.yuandou.view.RegisterView;
import com.lzy.okgo.utils.HttpUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class VerifyFragment extends ToolBarFragment<RegisterPresenter> implements RegisterView<List<String>> {


    @Bind(R.id.et_ver_code)
    EditText mEtVerCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.et_new_pwd)
    EditText mEtNewPwd;


    /**
     * Saved on the OK tap so updateUIPostAsyncTask can send it later, after the SMS check
     * finishes.
     */
    String password;


    /**
     * Kept in a field so onDestroyView can unregister the same instance it registered.
     */
    private EventHandler handler;
    /**
     * At most one countdown timer runs at a time. Every start path cancels the previous timer or
     * checks for null first.
     */
    Timer timer = null;
    /**
     * 重试的倒数时间
     */
    private int leftTime = 60;

    public static VerifyFragment getInstance() {
        VerifyFragment fragment = new VerifyFragment();
        return fragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        initSms();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_verify;
    }

    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }


    @OnClick({R.id.tv_get_code, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Both taps read the phone number from the app model. Nothing the user types on
                // this screen supplies it.
                String phone = BaseApp.getModel().getUserPhone();
                presenter.validphone(phone);
                break;
            case R.id.bt_ok:
                String phone_create = BaseApp.getModel().getUserPhone();
                String code = mEtVerCode.getText().toString().trim();
                password = mEtNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // An empty code is caught here. All other checks happen in validDate.
                validDate(code, phone_create, password);
                break;

        }
    }

    /**
     * 提交验证码前的校验
     */
    public void validDate(String code, String phone, String password) {

        if (StringUtil.isEmpty(phone)) {
            toast("手机号不能为空!");
            return;
        }

        // The code must be exactly 4 characters, so "123" or "12345" is rejected before any
        // request is sent.
        if (code.length() != 4) {
            toast("验证码格式无效!");
            return;
        }

        if (StringUtil.isEmpty(password)) {
            toast("密码不能为空!");
            return;
        }
        if (!TextUtil.isPasswordLengthLegal(password)) {
            toast("密码为长度6-20位的字母或数字组合");
            return;
        }
        // Submits with country code "86". The result arrives later in the EventHandler, not as a
        // return value.
        SMSSDK.submitVerificationCode("86", phone, code);


    }

    @Override
    public void validDateSuccess() {
    }

    @Override
    public void successData(LoginBean item) {
    }

    @Override
    public void verification() {

        // Disables the get-code view and starts its countdown.
        showCheckCodeEnable(false, mTvGetCode);
    }

    @Override
    public void success(List<String> list) {
        toast("修改成功");
        // On a successful reset it shows a toast and then leaves the host activity.
        finishActivity();
    }

    @Override
    public void token(TokenBean item) {

    }

    /**
     * 验证码会回调，主要是验证码回调处理的结果
     */
    public void initSms() {
        // The SDK reports results through afterEvent. Each UI action is posted to the UI thread so
        // the toasts and the presenter call run there, whatever thread the SDK calls back on.
        handler = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //验证码校验成功
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A successful code check leads into the real reset request.
                                updateUIPostAsyncTask();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //发送验证码成功
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    //失败
                    ((Throwable) data).printStackTrace();
                    // On failure, data is treated as a Throwable whose message is JSON. Its
                    // "detail" text is shown only when it is not empty. A message that is not JSON
                    // ends in the catch and shows nothing.
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    Log.i("ssss", throwable.toString());
                    try {
                        JSONObject object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");//错误描述
                        if (!StringUtil.isEmpty(des)) {
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), des, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(handler);
    }

    @Override
    public void onDestroyView() {
        SMSSDK.unregisterEventHandler(handler);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Resets the countdown so a new view starts from 60 seconds.
        leftTime = 60;
        super.onDestroyView();
    }

    protected void updateUIPostAsyncTask() {
        // Sends the password twice, once as the new password and once as its confirmation, both
        // from the saved field. The code is read again from the input box.
        presenter.forget(rootView, BaseApp.getModel().getUserPhone(), mEtVerCode.getText().toString().trim(), password, password);
    }

    /**
     * Passing true cancels the timer and shows the original label. Passing false cancels any old
     * timer before starting a new countdown, so a repeat call never runs two timers.
     */
    public void showCheckCodeEnable(boolean checkCodeEnable, TextView tv) {

        tv.setEnabled(checkCodeEnable);
        if (checkCodeEnable) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tv.setText("获取验证码");
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            updateTimeView(tv);

        }

    }

    public void updateTimeView(TextView tv) {
        // The first tick fires after 1 s and then repeats every 1 s. Starting at 60, the first
        // tick shows 59, and about 60 s later leftTime reaches 0, which resets it to 60 and
        // enables the view again.
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Decrements on the UI thread, so leftTime is only changed there.
                        leftTime--;
                        if (tv == null) {
                            return;
                        }
                        if (leftTime <= 0) {
                            leftTime = 60;
                            showCheckCodeEnable(true, tv);
                            tv.setText("获取验证码");


                        } else {
                            tv.setText(leftTime + "秒后重新获取");
                        }

                    }
                });
            }
        };
        // Schedules only when no timer exists. showCheckCodeEnable clears the field first so this
        // check passes.
        if (null == timer) {
            timer = new Timer();
            timer.schedule(tt, 1000, 1000);
        }

    }


}
