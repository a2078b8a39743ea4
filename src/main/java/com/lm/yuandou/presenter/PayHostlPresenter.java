/*
 * Requests a payment for the logged-in member with the chosen pay method and passes the server's
 * HostlBean to the view's hostlPay. The member id is read from the shared model at call time, and
 * the fields are encrypted into the single "parameter" body field.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.HostlBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.HostlView;

import java.util.HashMap;

public class PayHostlPresenter extends BasePresenter<HostlView<HostlBean>> {
    private Context context;
    public PayHostlPresenter(Context context) {
        this.context = context;
    }

    public void pay(View rootView, int pay_method) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("memberId", BaseApp.getModel().getIds());
        parameters.put("pay_method", pay_method);
        String mParameters = GeneralUtil.encryptParams(parameters);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", mParameters);
        // No dialog is shown or hidden around this call, so completeDialog is empty and errors go
        // straight to the superclass handler.
        HttpUtils.hostlPay(new SubscriberRes<HostlBean>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(HostlBean hostlBean) {
                view.hostlPay(hostlBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, body);
    }
}
