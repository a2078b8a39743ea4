/*
 * Drives the login screen. validphone asks SMSSDK to send a verification code, login sends the
 * phone with a password, an SMS code or both, and token fetches a token for a member id. Requests
 * are built as a plain map, packed by GeneralUtil.encryptParams into a single parameter entry, and
 * results go to the attached LoginView. The Context from the constructor is used only for toasts.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.StringUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.LoginView;

import java.util.HashMap;

/**
 * 描述:登录动态
 */
public class LoginPresenter extends BasePresenter<LoginView<LoginBean>> {
    private Context context;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    /**
     * 验证手机号
     *
     * @param phone 手机号
     */
    public void validphone(String phone) {
        // An empty phone only shows a toast: no code is requested and the view is not told.
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(context, "手机号不能为空!");
        } else {
            SMSSDK.getVerificationCode("86", phone);
            // verification() is called right after the SMSSDK request is issued, without waiting
            // for any send result.
            view.verification();
        }
    }

    /**
     * 登录
     *
     * @param rootView
     */
    public void login(View rootView, int type, String phone, String pwd, String code) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(context, "手机号不能为空!");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("tel", phone);
        // Empty password or code strings are left out of the request. A call can therefore log in
        // by password, by SMS code, or with both.
        if (!pwd.isEmpty()) {
            hashMap.put("password", pwd);
        }
        if (!code.isEmpty()) {
            hashMap.put("sms_code", code);
        }
        String parameter = GeneralUtil.encryptParams(hashMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        HttpUtils.login(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean LoginBean) {
                view.model(LoginBean);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    public void login(View rootView, int type, String phone, String pwd) {
        // Password-only login: it passes an empty code, which login then leaves out of the
        // request.
        login(rootView, type, phone, pwd, "");
    }

    /**
     * 获取token
     *
     * @param dy       dy
     * @param memberId 用户id
     */
    public void token(View dy, String memberId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("memberId", memberId);
        String parameter = GeneralUtil.encryptParams(hashMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);

        // onError adds nothing to the base handling and completeDialog is empty. Only a successful
        // TokenBean is passed on, to view.success.
        HttpUtils.token(new SubscriberRes<TokenBean>(dy) {
            @Override
            public void onSuccess(TokenBean mTokenBean) {
                view.success(mTokenBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

}
