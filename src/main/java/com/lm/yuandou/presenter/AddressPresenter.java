/*
 * Sends a member's name, phone, area and street address as one encrypted "parameter" value and
 * passes the returned AddressBean to the view's model method. It shows no loading dialog, so
 * completeDialog is empty and errors only reach the base logging.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.AddressBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;

public class AddressPresenter extends BasePresenter<EntityView<AddressBean>> {
    private Context context;

    public AddressPresenter(Context context) {
        this.context = context;
    }

    public void address(View root, String trueName, String tel, String area, String address) {
        HashMap<String, Object> params = new HashMap<>();
        // No addressId or is_default is sent. memberId is read from BaseApp's model, which must be
        // set before this call.
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("tel", tel);
        params.put("trueName", trueName);
        params.put("area", area);
        params.put("address", address);
        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);
        HttpUtils.address(new SubscriberRes<AddressBean>(root) {
            @Override
            public void onSuccess(AddressBean aboutBean) {
                view.model(aboutBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, p);
    }
}
