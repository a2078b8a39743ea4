/*
 * Sends three requests and routes their results to an AboutView: an upgrade payment for a record,
 * a payment of a given amount for the current member, and a fetch of about content. Upgrade and
 * pay both hand their PayBean to view.model. Because of that, the callback alone does not tell the
 * view which request produced the result. The about result goes to view.success instead. None of
 * the three calls shows a loading dialog.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.AboutBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.AboutView;

import java.util.HashMap;

public class PayPresenter extends BasePresenter<AboutView<PayBean>> {
    private Context context;

    public PayPresenter(Context context) {
        this.context = context;
    }

    /**
     * Unlike pay, this request carries recordId and no member id. Both values are encrypted
     * exactly as passed.
     */
    public void upgrade(View rootView, String recordId, int pay_method) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("recordId", recordId);
        parameters.put("pay_method", pay_method);
        String mParameters = GeneralUtil.encryptParams(parameters);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", mParameters);
        HttpUtils.upgrade(new SubscriberRes<PayBean>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(PayBean bean) {
                view.model(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, body);
    }

    /**
     * amount stays a String and is encrypted as given, so any formatting such as decimal places is
     * up to the caller.
     */
    public void pay(View rootView, int pay_method, String amount) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("memberId", BaseApp.getModel().getIds());
        parameters.put("pay_method", pay_method);
        parameters.put("amount", amount);
        String mParameters = GeneralUtil.encryptParams(parameters);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", mParameters);
        HttpUtils.pay(new SubscriberRes<PayBean>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(PayBean bean) {
                view.model(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, body);
    }


    /**
     * No body is sent at all, because this request has no fields. The AboutBean goes to
     * view.success rather than view.model.
     */
    public void about(View rootView) {
        HttpUtils.about(new SubscriberRes<AboutBean>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(AboutBean imageBean) {
                view.success(imageBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, null);
    }
}
