/*
 * Drives the order detail screen: it loads one order and performs actions on it, namely confirming
 * receipt, cancelling, agreeing and refusing. Each call encrypts the order id, plus a type code
 * for the actions, into a single "parameter" entry and shows the dynamic dialog. The dialog is
 * hidden in the success, completion and error callbacks. After a successful action the view shows
 * a toast and finishes the activity, so the screen closes rather than reloading the order.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.OrderInfoBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

/**
 * 订单详情
 */
public class OrderInfoPresenter extends BasePresenter<EntityView<OrderInfoBean>> {


    private Context context;

    public OrderInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * 订单详情
     *
     * @param view
     * @param orderId
     */
    public void orderInfo(View view, String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        this.view.showDyDialog();
        HttpUtils.orderInfo(new SubscriberRes<OrderInfoBean>(view) {
            @Override
            public void onSuccess(OrderInfoBean bean) {
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.model(bean);
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Here the dialog is hidden before the base error handling runs, the reverse of
                // the order used in the other presenters.
                OrderInfoPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        }, params);

    }

    /**
     * 用户确认收货
     *
     * @param view
     * @param orderId
     * @param status
     */
    public void confirm(View view, String orderId, int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The status argument is sent under the key "type". The caller supplies the code, and none
        // is chosen here.
        map.put("type",status);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        this.view.showDyDialog();
        HttpUtils.confirm(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> list) {
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.toast("已确认收货");
                OrderInfoPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderInfoPresenter.this.view.hideDyDialog();
                super.onError(e);

            }
        }, params);

    }

    /**
     * 取消订单
     *
     * @param cancel
     * @param status
     */
    public void cancel(View view, int status, String cancel) {
        // The parameters are in the order status then order id, unlike the other methods here; the
        // cancel argument carries the order id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", cancel);
        map.put("type",status);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        this.view.showDyDialog();
        HttpUtils.cancel(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> bean) {
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.toast("订单已取消");
                OrderInfoPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderInfoPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        }, params);
    }

    /**
     * 同意
     *
     * @param view
     * @param orderId
     */
    public void agree(View view, String orderId, int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type",status);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        this.view.showDyDialog();
        // Agree and refuse both call HttpUtils.deliver with the same fields. Only the type value
        // the caller passes tells the two actions apart, and the toast text differs.
        HttpUtils.deliver(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> bean) {
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.toast("已同意");
                OrderInfoPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderInfoPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        }, params);
    }

    /**
     * 拒绝
     *
     * @param view
     * @param orderId
     */
    public void refuse(View view, String orderId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type",type);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        this.view.showDyDialog();
        // Shares the deliver endpoint with agree(). Passing agree's type code here would perform
        // that action while still toasting "已拒绝".
        HttpUtils.deliver(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> bean) {
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.toast("已拒绝");
                OrderInfoPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderInfoPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        }, params);
    }
}
