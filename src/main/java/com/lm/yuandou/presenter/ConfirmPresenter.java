/*
 * Two steps of checkout: addOrderInfo sends memberId, quantity and specsId and gives the resulting
 * ConfirmBean to view.model, and payOrder takes that bean's specsId, num and addressId with the
 * buyer's message and pay method to create the order, passing the PayBean to view.success.
 * payOrder therefore needs a bean from the first step, or one filled the same way.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ConfirmBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.PayView;

import java.util.HashMap;

/**
 * 确认订单：订单信息（addOrderInfo），下单支付（payOrder）
 */
public class ConfirmPresenter extends BasePresenter<PayView<ConfirmBean>> {

    private Context context;

    public ConfirmPresenter(Context context) {
        this.context = context;
    }

    public void addOrderInfo(View rootView, String num, String specsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("num", num);
        map.put("specsId", specsId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        // The dialog is hidden on success, on completeDialog and on error, where it is hidden
        // before super.onError runs.
        view.showDyDialog();
        HttpUtils.addOrderInfo(new SubscriberRes<ConfirmBean>(rootView) {
            @Override
            public void onSuccess(ConfirmBean bean) {
                view.hideDyDialog();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }
        }, params);
    }

    /**
     * 下单并取得支付信息；pay_method 1 支付宝，2 微信
     */
    public void payOrder(View rootView, ConfirmBean bean, String des, int pay_method) {
        // bean is read directly, so a null bean throws here before any request is made.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("specsId", bean.specsId);
        map.put("num", bean.num);
        map.put("addressId", bean.addressId);
        map.put("leave_word", des);
        map.put("pay_method", pay_method);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        // No dialog for this request; completeDialog is reported to the view as fail().
        HttpUtils.payOrder(new SubscriberRes<PayBean>(rootView) {
            @Override
            public void onSuccess(PayBean payBean) {
                view.success(payBean);
            }

            @Override
            public void completeDialog() {
                view.fail();
            }

            @Override
            public void onError(Throwable e) {
                // Errors only reach SubscriberRes's own handling; view.fail is not called from
                // here.
                super.onError(e);
            }
        }, params);
    }
}
