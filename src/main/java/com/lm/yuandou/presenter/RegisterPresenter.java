/*
 * Handles sign-up, password reset, phone change and token fetch for a RegisterView. validphone
 * asks the SMS SDK to send a code, and validDate checks the form locally and only reports success
 * to the view. register, forget, changeTel and token send the network requests, each encrypting
 * its fields with GeneralUtil.encryptParams under the key "parameter". forget and changeTel also
 * show a dialog that their callbacks hide.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.StringUtil;
import com.lm.yuandou.utils.TextUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.RegisterView;

import java.util.HashMap;
import java.util.List;

public class RegisterPresenter extends BasePresenter<RegisterView<List<String>>> {

    private Context context;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    /**
     * An empty phone only shows a toast; otherwise an SMS code is requested with country code 86
     * and the view is told through verification.
     */
    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(context, "手机号不能为空!");
            return;
        }
        SMSSDK.getVerificationCode("86", phone);
        view.verification();
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a single toast, so the
     * user sees one message at a time. For example, a filled form whose two trade passwords differ
     * passes every earlier check and stops at the last one.
     */
    public void validDate(String code, String phone, String password, String conPassword, String payword, String conPayword) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(context, "手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToolsUtils.toast(context, "验证码不能为空");
            return;
        }
        // Length and character rules live in TextUtil.isPasswordLengthLegal; the toast states a 6
        // to 20 character letters-or-digits rule.
        if (!TextUtil.isPasswordLengthLegal(password)) {
            ToolsUtils.toast(context, "密码为长度6-20位的字母或数字组合");
            return;
        }
        if (TextUtils.isEmpty(conPassword)) {
            ToolsUtils.toast(context, "请输入确认密码");
            return;
        }
        if (TextUtils.isEmpty(payword)) {
            ToolsUtils.toast(context, "请设置交易密码");
            return;
        }
        if (TextUtils.isEmpty(conPayword)) {
            ToolsUtils.toast(context, "请输入确认交易密码");
            return;
        }
        // The equality checks come after the empty checks, so conPassword and conPayword are known
        // non-empty here and a blank confirmation gets its own message instead of a mismatch.
        if (!password.equals(conPassword)){
            ToolsUtils.toast(context, "登录密码设置不一致");
            return;
        }
        if (!payword.equals(conPayword)){
            ToolsUtils.toast(context, "交易密码设置不一致");
            return;
        }
        view.validDateSuccess();
    }

    /**
     * Sends every field as given, including both confirmations and parent_id, with no local
     * validation; the LoginBean on success goes to view.successData.
     */
    public void register(View v, String tel, String sms_code, String password, String con_password, String payword, String con_payword, String parent_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("sms_code", sms_code);
        map.put("password", password);
        map.put("con_password", con_password);
        map.put("payword", payword);
        map.put("con_payword", con_payword);
        map.put("parent_id", parent_id);

        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        HttpUtils.register(new SubscriberRes<LoginBean>(v) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                view.successData(loginBean);
            }

            @Override
            public void completeDialog() {

            }
        }, post);
    }

    public void forget(View v, String tel, String sms_code, String password, String con_password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("sms_code", sms_code);
        map.put("password", password);
        map.put("con_password", con_password);
        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        // The dialog shown here is hidden again in onSuccess and in completeDialog.
        view.showDyDialog();
        HttpUtils.forget(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> strings) {
                view.hideDyDialog();
                view.success(strings);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }
        }, post);
    }

    public void changeTel(View v, String tel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // type is fixed to 1, and the current member's id is added from BaseApp.
        map.put("type", 1);
        map.put("memberId", BaseApp.getModel().getIds());
        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        view.showDyDialog();
        HttpUtils.changeTel(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> strings) {
                view.hideDyDialog();
                view.success(strings);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }
        }, post);
    }

    /**
     * Uses the memberId passed in rather than the one held in BaseApp, and hands the TokenBean to
     * view.token.
     */
    public void token(View v, String memberId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        HttpUtils.token(new SubscriberRes<TokenBean>(v) {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                view.token(tokenBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, post);
    }

}
