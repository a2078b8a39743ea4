/*
 * Fetches delivery tracking entries for one order and hands the list to an EntityView. The order
 * id is encrypted into the single parameter value. A loading dialog is shown before the request,
 * and each callback that this class overrides hides it again.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ExpInfoBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

/**
 * Describ:物流Presenter
 */

public class ExpressPresenter extends BasePresenter<EntityView<List<ExpInfoBean>>> {

    private Context context;

    public ExpressPresenter(Context context) {
        this.context = context;
    }

    public void deliver(View rootView, String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);
        // Shown before the request starts. completeDialog, onSuccess and onError each call
        // hideDyDialog, so the dialog is hidden whichever of these callbacks runs.
        view.showDyDialog();
        HttpUtils.expInfo(new SubscriberRes<List<ExpInfoBean>>(rootView) {
            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onSuccess(List<ExpInfoBean> expInfoBeans) {
                view.hideDyDialog();
                // The dialog is hidden before the entries reach view.model.
                view.model(expInfoBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }
        }, map1);
    }
}
