/*
 * Saves a member address and loads one address for editing. Both methods build a plain parameter
 * map, encrypt it with GeneralUtil.encryptParams, wrap the result under the single key
 * "parameter", show the view's loading dialog and send the request. Each callback path hides that
 * dialog again: success, a non-200 response through completeDialog, and a stream error.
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
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

public class AddAdsPresenter extends BasePresenter<EntityView<AddrBean>> {

    private Context context;

    public AddAdsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Adds an address for the current member, or, with an addressId, edits that one. is_default is sent exactly as given.
     */
    public void addAds(View root, String addressId, String trueName, String tel, String area, String address, int is_default) {
        HashMap<String, Object> params = new HashMap<>();
        // A null addressId leaves the key out of the map entirely rather than sending a null
        // value.
        if (addressId != null) {
            params.put("addressId", addressId);
        }
        // memberId is read from the model held by BaseApp, so that model must be set before this
        // runs.
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("trueName", trueName);
        params.put("tel", tel);
        params.put("area", area);
        params.put("address", address);
        params.put("is_default", is_default);
        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);
        // Shown before the request so that each of the three callbacks below has a dialog to
        // close.
        view.showDyDialog();
        HttpUtils.addAds(new SubscriberRes<List<String>>(root) {
            @Override
            public void onSuccess(List<String> a) {
                view.hideDyDialog();
                view.toast("添加成功");
                // On success the screen is closed right after the toast; the returned list itself
                // is ignored.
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
        }, p);
    }

    /**
     * Fetches one address by id and hands it to the view's model method, using the same
     * encrypt-and-wrap steps as addAds.
     */
    public void addsInfo(View root, String addressId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("addressId", addressId);
        String json = GeneralUtil.encryptParams(params);
        HashMap<String, Object> p = new HashMap<>();
        p.put("parameter", json);
        view.showDyDialog();
        HttpUtils.addsInfo(new SubscriberRes<AddrBean>(root) {
            @Override
            public void onSuccess(AddrBean a) {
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
}
