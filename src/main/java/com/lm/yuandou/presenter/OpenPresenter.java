/*
 * Supports the shop-opening screen. about() fetches the opening agreement with no request fields
 * and passes it to view.success. pay() requests payment for opening the shop, sending the member
 * id and chosen pay method encrypted under "parameter", and passes the PayBean to view.model.
 * Neither request shows a loading indicator, so completeDialog is empty and errors go only to the
 * base SubscriberRes handling.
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
import com.lm.yuandou.view.OpenView;

import java.util.HashMap;

/**
 * 开通店铺
 */
public class OpenPresenter extends BasePresenter<OpenView<PayBean>> {
    private Context context;


    public OpenPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取开通店铺的协议
     *
     * @param view
     */
    public void about(View view) {
        HttpUtils.about(new SubscriberRes<AboutBean>(view) {
            @Override
            public void onSuccess(AboutBean bean) {
                OpenPresenter.this.view.success(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }

    public void pay(View view,int pay_method) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getIds());
        // The pay method code is sent as the caller's int, with no checking here.
        map.put("pay_method",pay_method);
        String paramater = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter",paramater);
        HttpUtils.payShop(new SubscriberRes<PayBean>(view) {
            @Override
            public void onSuccess(PayBean bean) {
                OpenPresenter.this.view.model(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        },params);
    }

}
