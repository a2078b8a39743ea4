/*
 * Covers phone binding. validphone asks the SMS SDK to send a code to the number with country code
 * 86 and tells the view to start verification. validDate submits the entered code. bind posts tel
 * and memberId, encrypted under "parameter", and passes the returned LoginBean to the view.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.LoginBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.StringUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.base.EntitySmsView;

import java.util.HashMap;

public class BindPresenter extends BasePresenter<EntitySmsView<LoginBean>> {
    private Context context;
    public BindPresenter(Context context) {
        this.context = context;
    }

    public void validphone( String tel){
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(context,"手机号不能为空!");

            return;
        }
        // view.verification is called as soon as the request is issued, without waiting for any
        // SMS result.
        SMSSDK.getVerificationCode("86", tel);
        view.verification();

    }




    public void validDate(String verificationCode, String tel){
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(context,"手机号不能为空!");

            return;
        }

        // Only a code of exactly 4 characters is submitted. For example, "1234" passes, while
        // "12345" is stopped with a toast.
        if (verificationCode.length() != 4) {
            ToolsUtils.toast(context, "验证码格式无效!");

            return;
        }

        SMSSDK.submitVerificationCode("86", tel, verificationCode);

    }

    /**
     * No dialog is shown, so completeDialog is empty and errors fall through to the base class
     * logging.
     */
    public void bind(View rootView,String tel, String memberId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", tel);
        params.put("memberId", memberId);
        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);

        HttpUtils.bind(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                view.model(loginBean);
            }

            @Override
            public void completeDialog() {
            }
        }, p);
    }


}
