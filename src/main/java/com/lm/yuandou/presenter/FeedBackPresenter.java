/*
 * Submits feedback content and uploads feedback pictures for the signed-in user, reporting to an
 * EntitySmsView of ImgBean. Both requests go through HttpUtils with a SubscriberRes bound to the
 * root view. doChange encrypts its fields into one parameter value, while uploadimage sends the
 * file part unencrypted. The upload tags the returned bean with its local path before passing it
 * to view.model.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ImgBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.base.EntitySmsView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Describ:反馈页面presenter
 */
public class FeedBackPresenter extends BasePresenter<EntitySmsView<ImgBean>> {
    /**
     * Sends content, type and the uploaded images (comma-joined, under "images") for the signed-in
     * user through changeTel and calls view.verification on success.
     */
    public void doChange(View rootView, String content, int type, String google) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("content", content);
        map.put("type", type);
        // google is sent unchanged as the images value.
        map.put("images", google);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);
        // The dynamic dialog opens here; this subscriber overrides only onSuccess.
        view.showDyDialog();
        HttpUtils.changeTel(new SubscriberRes<List<String>>(rootView) {

            @Override
            public void onSuccess(List<String> list) {

                view.verification();
            }
        }, map1);
    }

    public void uploadimage(View rootView, String path) {
        HashMap map = new HashMap<>();
        if (path != null) {
            File file = new File(path);
            // For /sdcard/a.jpg the key becomes image"; filename="a.jpg, so the file name travels
            // inside the part key. When path is null the map stays empty and the request is still
            // made.
            map.put("image" + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // showNewLoading is paired with hideLoading, which both completeDialog and onError call.
        view.showNewLoading();
        HttpUtils.uploadimage(new SubscriberRes<ImgBean>(rootView) {
            @Override
            public void completeDialog() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(ImgBean imgBean) {
                imgBean.path = path;
                view.model(imgBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        }, map);
    }
}
