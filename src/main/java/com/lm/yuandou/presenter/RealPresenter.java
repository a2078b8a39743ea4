/*
 * Loads the current member's RealBean into view.real and submits a payment for a given certId,
 * passing the RealNameBean to view.realName. Both requests send the member id read from the shared
 * model at call time, encrypted into the "parameter" field. Only realInfo shows the blocking
 * dialog, and it hides the dialog in its success, completion and error callbacks. pay runs without
 * a dialog.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.RealBean;
import com.lm.yuandou.bean.RealNameBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.RealView;

import java.util.HashMap;

public class RealPresenter extends BasePresenter<RealView<RealBean>> {
    private Context context;

    public RealPresenter(Context context) {
        this.context = context;
    }

    public void realInfo(View rootView) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("memberId", BaseApp.getModel().getIds());
        String mParameters = GeneralUtil.encryptParams(parameters);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", mParameters);
        // The dialog is shown before the request, and each callback below hides it, so it does not
        // stay up after any outcome.
        view.showDyDialog();
        HttpUtils.realPay(new SubscriberRes<RealBean>(rootView) {
            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onSuccess(RealBean hostlBean) {
                view.hideDyDialog();
                view.real(hostlBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }
        }, body);
    }

    public void pay(View rootView, String certId, int pay_method) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("memberId", BaseApp.getModel().getIds());
        // certId is sent together with the member id and the pay method. The response goes to
        // realName, not to the real callback used by realInfo.
        parameters.put("certId", certId);
        parameters.put("pay_method", pay_method);
        String mParameters = GeneralUtil.encryptParams(parameters);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", mParameters);
        HttpUtils.realNamePay(new SubscriberRes<RealNameBean>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(RealNameBean hostlBean) {
                view.realName(hostlBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, body);
    }
}
