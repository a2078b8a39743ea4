/*
 * Sends the new store name with the id from BaseApp's model as storeId, encrypted and wrapped with
 * ToolsUtils.getBody under "parameter", to HttpUtils.changeStore; the reply goes to view.model,
 * and loading is hidden on success, completeDialog and error.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.StoreImgBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;

/**
 * 修改店铺名称
 */
public class ChgStorePresenter extends BasePresenter<EntityView<StoreImgBean>> {
    private Context context;
    private String store_name;

    public ChgStorePresenter(Context context) {
        this.context = context;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void change(View v) {
        // Same multipart request and store id as StoreInfoPresenter.change.
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getModel().getIds());
        // Put even when null or empty, unlike ChangePresenter, which leaves empty values out.
        params.put("store_name", store_name);
        String s = GeneralUtil.encryptParams(params);
        HashMap map = new HashMap<>();
        map.put("parameter", ToolsUtils.getBody(s));
        this.view.showLoading();
        HttpUtils.changeStore(new SubscriberRes<StoreImgBean>(v) {
            @Override
            public void onSuccess(StoreImgBean response) {
                // The method's own View is named v here, so view in this callback is the
                // presenter's field and needs no ChgStorePresenter.this.
                view.hideLoading();
                view.model(response);
            }

            @Override
            public void completeDialog() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        }, map);
    }
}
