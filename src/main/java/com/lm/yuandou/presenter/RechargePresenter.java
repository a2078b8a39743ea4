/*
 * Sends recharge-related requests for the logged-in member and hands the parsed results to a
 * PayView. Each method puts its fields in a map and turns that map into one encrypted string with
 * GeneralUtil.encryptParams. It wraps the string under the single key "parameter" and passes it to
 * HttpUtils together with a SubscriberRes callback.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.bean.RechargeBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.PayView;

import java.util.HashMap;

public class RechargePresenter extends BasePresenter<PayView<RechargeBean>> {
    private Context context;

    public RechargePresenter(Context context) {
        this.context = context;
    }

    /**
     * Loads recharge data for the current member; only memberId is sent, and the RechargeBean goes
     * to view.model.
     */
    public void recharge(View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        HttpUtils.recharge(new SubscriberRes<RechargeBean>(v) {
            @Override
            public void onSuccess(RechargeBean rechargeBean) {
                view.model(rechargeBean);
            }

            @Override
            public void completeDialog() {

            }
        }, post);
    }

    /**
     * Submits a payment, sending amount as the given string and pay_method as an int. On success
     * the view gets the PayBean through success; on error the base handling runs first and then
     * view.fail is called.
     */
    public void pay(View v, String amount, int pay_method) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("pay_method", pay_method);
        map.put("amount", amount);
        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        HttpUtils.pay(new SubscriberRes<PayBean>(v) {
            @Override
            public void onSuccess(PayBean payBean) {
                view.success(payBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.fail();
            }

            @Override
            public void completeDialog() {

            }
        }, post);
    }
}
