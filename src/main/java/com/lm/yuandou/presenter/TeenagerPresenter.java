/*
 * Handles teenager-mode settings for an EntityView. teenager sends memberId plus whichever of
 * password, type, old password and phone are given, encrypted under "parameter", and passes the
 * returned string list to the view. validDate checks a phone, a verification code and a password
 * locally and toasts the first problem found. Only when all checks pass does it hand the phone and
 * code to SMSSDK, and the method itself returns nothing about the outcome.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.StringUtil;
import com.lm.yuandou.utils.TextUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

public class TeenagerPresenter extends BasePresenter<EntityView<List<String>>> {
    private Context context;

    public TeenagerPresenter(Context context) {
        this.context = context;
    }

    /**
     * 青少年模式
     */
    public void teenager(View v, String password, int type, String old, String tel) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        // Each argument is optional, with empty strings and type 0 left out. For example,
        // teenager(v, "1234", 1, null, null) sends memberId, password and type.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (type != 0) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(old)) {
            params.put("old_password", old);
        }
        if (!TextUtils.isEmpty(tel)) {
            params.put("tel", tel);
        }
        String parameter = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        HttpUtils.teenager(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> response) {
                view.model(response);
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

    /**
     * 校验输入后提交短信验证码
     *
     * @param code
     * @param phone
     * @param pass
     */
    public void validDate(String code, String phone, String pass) {
        // Checks run in this order and stop at the first failure, so an empty phone is reported
        // even when the code is also malformed.
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(context, "手机号不能为空!");
            return;
        }
        // Only the length is checked, so any four characters, "abcd" included, pass.
        if (code.length() != 4) {
            ToolsUtils.toast(context, "验证码格式无效!");
            return;
        }
        if (StringUtil.isEmpty(pass)) {
            ToolsUtils.toast(context, "密码不能为空!");
            return;
        }
        // The toast text states the 6 to 20 letters-or-digits rule; the check itself lives in
        // TextUtil.isPasswordLengthLegal.
        if (!TextUtil.isPasswordLengthLegal(pass)) {
            ToolsUtils.toast(context, "密码为长度6-20位的字母或数字组合");
            return;
        }
        // Only phone and code are submitted; pass is validated here but sent nowhere.
        SMSSDK.submitVerificationCode("86", phone, code);
    }


}
