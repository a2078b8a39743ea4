/*
 * Three independent requests: expressList loads the courier companies into view.model without a
 * dialog, deliver ships an order with a courier id and tracking number, and tuihuo records the
 * return shipment's company name and number. Both write requests encrypt their map under
 * "parameter", show a dialog, hide it on success, completeDialog and error, and on success show a
 * toast and finish the activity.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ExpressBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

/**
 * 发货：快递公司列表，填写单号后发货；买家填写退货物流（tuihuo）
 */
public class DeliverPresenter extends BasePresenter<EntityView<List<ExpressBean>>> {
    private Context context;

    public DeliverPresenter(Context context) {
        this.context = context;
    }

    /**
     * 快递公司列表，交给 view.model
     */
    public void expressList(View v) {
        // Sent with null parameters; the list is handed over unchanged.
        HttpUtils.expressList(new SubscriberRes<List<ExpressBean>>(v) {
            @Override
            public void onSuccess(List<ExpressBean> list) {
                view.model(list);
            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }

    /**
     * 商家发货：Store/orderChange，type 2
     */
    public void deliver(View v, String orderId, String expressId, String courier_number) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // type is fixed at 2 here, while tuihuo takes type from its caller.
        map.put("type", 2);
        // expressId is sent as given; nothing here checks it against the expressList reply.
        map.put("expressId", expressId);
        map.put("courier_number", courier_number);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        view.showDyDialog();
        // The List<String> body is ignored; only reaching onSuccess matters.
        HttpUtils.deliver(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> list) {
                view.hideDyDialog();
                view.toast("发货成功");
                view.finishActivity();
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
     * 退货物流：type 2，快递公司与快递单号
     */
    public void tuihuo(View rootView, String orderId, int type, String express, String num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        // Unlike deliver, the company goes in as free text under refund_company_name, not as an
        // expressId.
        map.put("refund_company_name", express);
        map.put("refund_courier_number", num);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        view.showDyDialog();
        HttpUtils.tuihuo(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> list) {
                view.hideDyDialog();
                view.toast("提交成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Same order as deliver: hide the dialog, then let SubscriberRes handle the error.
                view.hideDyDialog();
                super.onError(e);
            }
        }, params);
    }
}
