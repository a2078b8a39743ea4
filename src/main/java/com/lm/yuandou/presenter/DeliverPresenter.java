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
 * 物流：买家填写退货物流（tuihuo）
 */
public class DeliverPresenter extends BasePresenter<EntityView<List<ExpressBean>>> {

    private Context context;

    public DeliverPresenter(Context context) {
        this.context = context;
    }

    /**
     * 退货物流：type 2，快递公司与快递单号
     */
    public void tuihuo(View rootView, String orderId, int type, String express, String num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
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
                view.hideDyDialog();
                super.onError(e);
            }
        }, params);
    }
}
