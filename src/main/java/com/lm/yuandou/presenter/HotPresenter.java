/*
 * Fetches the list of hot offers and pays for one of them, reporting to a PayView. hot sends no
 * parameters. hotPay encrypts the member, payment method, amount and video into the single
 * parameter value. The offers go to view.model and the payment result goes to view.success.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.HotBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.PayView;

import java.util.HashMap;
import java.util.List;

public class HotPresenter extends BasePresenter<PayView<List<HotBean>>> {
    private Context context;

    public HotPresenter(Context context) {
        this.context = context;
    }

    public void hot(View rootView) {
        // The parameter map is null, so this request carries no fields.
        HttpUtils.hot(new SubscriberRes<List<HotBean>>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(List<HotBean> hotBeans) {
                view.model(hotBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, null);
    }

    /**
     * The amount stays a string, and payway is sent under the key pay_method alongside the video
     * id.
     */
    public void hotPay(View rootView, String amount, int payway, String videoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("pay_method", payway);
        map.put("amount", amount);
        map.put("videoId", videoId);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);
        HttpUtils.hotPay(new SubscriberRes<PayBean>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(PayBean payBean) {
                // The PayBean from the server reaches the view through success, not model.
                view.success(payBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map1);
    }
}
