/*
 * Sends product-detail and collect requests and hands the results to the DetailView. Each request
 * puts the product id and the id from BaseApp's model into a map. GeneralUtil.encryptParams turns
 * that map into the JSON sent as the single "parameter" value. detail shows the loading dialog
 * before its call and hides it on success, on error and in completeDialog; collect shows no
 * dialog.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.GoodDetailBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.DetailView;

import java.util.HashMap;
import java.util.List;

/**
 * 商品详情：详情、收藏、取消收藏
 */
public class DetailPresenter extends BasePresenter<DetailView<GoodDetailBean>> {

    public void detail(View rootView, String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("memberId", BaseApp.getModel().getIds());
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        view.showDyDialog();
        HttpUtils.detail(new SubscriberRes<GoodDetailBean>(rootView) {
            @Override
            public void onSuccess(GoodDetailBean bean) {
                view.hideDyDialog();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Hides the dialog first, then leaves the rest of the error handling to
                // SubscriberRes.
                view.hideDyDialog();
                super.onError(e);
            }
        }, params);
    }

    /**
     * 收藏 / 取消收藏
     */
    public void collect(View rootView, String productId, final boolean add) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("memberId", BaseApp.getModel().getIds());
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        // add is final because this callback reads it to pick the toast text.
        SubscriberRes<List<String>> res = new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> list) {
                view.toast(add ? "收藏成功" : "已取消收藏");
                view.collect(list);
            }
        };
        // Both endpoints take the same parameters and only the call differs, so add alone chooses
        // between adding and removing the collect.
        if (add) {
            HttpUtils.addCollect(res, params);
        } else {
            HttpUtils.delCollect(res, params);
        }
    }
}
