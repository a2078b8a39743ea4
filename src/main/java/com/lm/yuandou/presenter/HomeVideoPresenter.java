/*
 * Sends one operation on a video for the signed-in user and reports the server's strings to a
 * PublishView. The fields are encrypted into the single parameter value. A loading indicator is
 * shown first and hidden again by every callback the subscriber overrides.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.PublishView;

import java.util.HashMap;
import java.util.List;

public class HomeVideoPresenter extends BasePresenter<PublishView<List<String>>> {
    private Context context;

    public HomeVideoPresenter(Context context) {
        this.context = context;
    }

    /**
     * status is sent as a string under type, unlike the int type used by the list presenters.
     */
    public void videoOperate(View rootView, String id, String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("videoId", id);
        map.put("type", status);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);
        // completeDialog, onSuccess and onError each call hideLoading, so the indicator shown here
        // is cleared whichever of them runs.
        view.showLoading();
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void completeDialog() {
               view.hideLoading();
            }

            @Override
            public void onSuccess(List<String> list) {
                view.hideLoading();
                view.success(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        }, map1);
    }
}
