/*
 * Lists the current member's addresses and deletes one of them. Each method puts memberId from
 * BaseApp's model into a map and encrypts it under the key "parameter". It then shows the loading
 * dialog and hides it again on success, on a non-200 response and on a stream error.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.AddrBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.AddrView;

import java.util.HashMap;
import java.util.List;

public class AddrPresenter extends BasePresenter<AddrView<List<AddrBean>>> {

    private Context context;

    public AddrPresenter(Context context) {
        this.context = context;
    }

    /**
     * Hands the whole address list to the view's model method, which is typed for List<AddrBean>.
     */
    public void addrList(View root) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);
        // Shown before the call so that each of the three callback paths has a dialog to close.
        view.showDyDialog();
        HttpUtils.addrList(new SubscriberRes<List<AddrBean>>(root) {
            @Override
            public void onSuccess(List<AddrBean> a) {
                view.hideDyDialog();
                view.model(a);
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
        }, p);
    }

    /**
     * Sends both memberId and addressId. On success it calls the view's successDel and discards
     * the returned list; no list is reloaded here.
     */
    public void Deladdress(View root, String addressId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("addressId", addressId);
        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);
        view.showDyDialog();
        HttpUtils.Deladdress(new SubscriberRes<List<String>>(root) {
            @Override
            public void onSuccess(List<String> aboutBean) {
                view.hideDyDialog();
                view.successDel();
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
        }, p);
    }
}
