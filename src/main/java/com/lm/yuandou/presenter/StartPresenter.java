/*
 * Calls the live-room endpoints for a StartView: start a broadcast, load the member profile, list
 * room styles and fetch a room's info. startLive, my and roomInfo encrypt their fields with
 * GeneralUtil.encryptParams and send the result under a single "parameter" key. In startLive that
 * value is wrapped as a request body so a cover file can travel beside it. Each result goes to its
 * own view callback, and only roomStyle shows and hides the progress dialog.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.bean.StartBean;
import com.lm.yuandou.bean.StyleListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.StartView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class StartPresenter extends BasePresenter<StartView<StartBean>> {
    private Context context;

    public StartPresenter(Context context) {
        this.context = context;
    }

    /**
     * 直播间
     */
    public void startLive(View v, String roomId, String type, String name, String city, String style, String url, String guide) {

        // guide decides how the cover is sent. When guide is null, url goes inside the encrypted
        // fields as image_path. Otherwise guide is opened as a local file path and uploaded as its
        // own part, and url is not sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("type", type);
        params.put("name", name);
        // city is dropped when null or empty, while styleId is always put, even when style is
        // null.
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        params.put("styleId", style);
        if (guide == null) {
            params.put("image_path", url);
        }
        String parameter = GeneralUtil.encryptParams(params);
        // Raw map, because its values are request bodies rather than strings.
        HashMap parameter1 = new HashMap<>();
        parameter1.put("parameter", ToolsUtils.getBody(parameter));
        if (guide != null) {
            File file = new File(guide);
            // The key closes the quoted part name and appends a filename attribute, so the part
            // carries the file's own name, such as cover.jpg.
            parameter1.put("file\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.startLive(new SubscriberRes<StartBean>(v) {
            @Override
            public void onSuccess(StartBean response) {
                view.success(response);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
            }

            // Overridden with an empty body, replacing whatever SubscriberRes does when the
            // request completes.
            @Override
            public void completeDialog() {
            }
        }, parameter1);
    }

    public void my(View v) {
        HashMap<String, Object> params = new HashMap<>();
        // memberId is read from BaseApp's model at call time, not stored in this presenter.
        params.put("memberId", BaseApp.getModel().getIds());
        String s = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", s);
        HttpUtils.my(new SubscriberRes<MyBean>(v) {
            @Override
            public void onSuccess(MyBean response) {
                view.model(response);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * 直播间风格
     *
     * @param v
     */
    public void roomStyle(View v) {
        // Shown before the request. Success, completeDialog and onError each hide it, so it closes
        // whichever callback runs.
        view.showDyDialog();
        // The style list takes no fields, so null is passed instead of a parameter map.
        HttpUtils.roomStyle(new SubscriberRes<List<StyleListBean>>(v) {
            @Override
            public void onSuccess(List<StyleListBean> response) {
                view.hideDyDialog();
                view.styleList(response);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();

            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                view.hideDyDialog();
            }
        }, null);
    }

    public void roomInfo(View v, String roomId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        // roomId travels beside memberId, and the reply goes to the view's roomInfo callback
        // rather than model.
        params.put("roomId", roomId);
        String s = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", s);
        HttpUtils.roomInfo(new SubscriberRes<RoomInfoBean>(v) {
            @Override
            public void onSuccess(RoomInfoBean response) {
                view.roomInfo(response);
            }

            @Override
            public void completeDialog() {

            }
        }, map);

    }

}
