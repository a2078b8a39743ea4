/*
 * Sends memberId, encrypted under "parameter", to HttpUtils.contact and passes the ContactBean
 * reply to view.model. No dialog is shown, and only onSuccess is overridden, so completeDialog and
 * onError keep SubscriberRes's own behaviour.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ContactBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;

/**
 * Loads the contacts of the id in BaseApp's model (User/contactList): friends and followed members.
 */
public class ContactPresenter extends BasePresenter<EntityView<ContactBean>> {

    public void contact(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is read from BaseApp's model at call time, so it reflects whoever is logged in
        // then.
        map.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.contact(new SubscriberRes<ContactBean>(rootView) {
            @Override
            public void onSuccess(ContactBean bean) {
                view.model(bean);
            }
        }, params);
    }
}
