/*
 * Loads one store's product list for an EntityView, optionally sorted. The store id and order are
 * encrypted with GeneralUtil.encryptParams and sent under the single "parameter" key. The view's
 * progress dialog stays up for the length of the request.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ProListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;

public class StorePresenter extends BasePresenter<EntityView<ProListBean>> {

    private Context context;

    public StorePresenter(Context context) {
        this.context = context;
    }

    /**
     * 店铺商品列表
     * @param v
     * @param storeId
     * @param order
     */
    public void store(View v, int storeId, int order) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // Zero or below means no order. For example, order 0 sends only storeId, while order 2
        // adds order=2.
        if (order > 0) {
            params.put("order", order);
        }
        String parameter = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        // Every callback hides the dialog, and onError does so before passing the error on to
        // SubscriberRes.
        this.view.showDyDialog();
        HttpUtils.store(new SubscriberRes<ProListBean>(v) {
            @Override
            public void onSuccess(ProListBean response) {
                view.hideDyDialog();
                view.model(response);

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
        }, map);
    }

}
