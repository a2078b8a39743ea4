/*
 * Reads and edits the current member's store for a StoreInfoView. storeInfo and expressList load
 * the store details and the courier list. change sends an edit built from fields the screen fills
 * through the setters beforehand. change reads the fields as they are at that moment, skips any
 * that are null or empty, and uploads store_img as a file when it is set. The fields are not
 * cleared after sending, so values set for one change are sent again by the next.
 */
package com.lm.yuandou.presenter;

import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ExpressBean;
import com.lm.yuandou.bean.StoreImgBean;
import com.lm.yuandou.bean.StoreInfoBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.StoreInfoView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class StoreInfoPresenter extends BasePresenter<StoreInfoView<StoreInfoBean>> {
    public void storeInfo(View v) {
        HashMap<String, Object> params = new HashMap<>();
        // The store is looked up by member id; change later sends the same id under the key
        // storeId.
        params.put("memberId", BaseApp.getModel().getIds());
        String s = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", s);
        HttpUtils.storeInfo(new SubscriberRes<StoreInfoBean>(v) {
            @Override
            public void onSuccess(StoreInfoBean response) {
                view.model(response);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    public void expressList(View v) {

        // The courier list needs no fields, so a null map is sent.
        HttpUtils.expressList(new SubscriberRes<List<ExpressBean>>(v) {
            @Override
            public void onSuccess(List<ExpressBean> response) {
                view.expressList(response);
            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }

    /**
     * Pending edit values, null until a setter runs and kept across calls to change.
     */
    private String store_name;
    private String trueName;
    private String express;
    private String address;
    private String area;
    /**
     * Holds a local file path, which change opens as a File for upload.
     */
    private String store_img;
    private String send_area;
    private String tel;

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public void setSend_area(String send_area) {
        this.send_area = send_area;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * 修改信息
     *
     * @param v
     */
    public void change(View v) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getModel().getIds());
        // Each field is optional: setting only tel sends storeId and tel and leaves every other
        // store field out.
        if (!TextUtils.isEmpty(store_name)) {
            params.put("store_name", store_name);
        }
        if (!TextUtils.isEmpty(express)) {
            // The value given to setExpress is sent under the key expressId.
            params.put("expressId", express);
        }
        if (!TextUtils.isEmpty(area)) {
            params.put("area", area);
        }
        if (!TextUtils.isEmpty(send_area)) {
            params.put("send_area", send_area);
        }
        if (!TextUtils.isEmpty(tel)) {
            params.put("tel", tel);
        }
        if (!TextUtils.isEmpty(trueName)) {
            params.put("trueName", trueName);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }

        String s = GeneralUtil.encryptParams(params);
        HashMap map = new HashMap<>();
        // The encrypted text is wrapped as a request body and added only when non-empty.
        if (!TextUtils.isEmpty(s)) {
            map.put("parameter", ToolsUtils.getBody(s));
        }

        // Only null skips the upload; any other value is treated as a path and sent as a store_img
        // part named after the file.
        if (store_img != null) {
            File file = new File(store_img);
            map.put("store_img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // Loading is shown before the request and hidden by whichever runs of success,
        // completeDialog or onError.
        this.view.showLoading();
        HttpUtils.changeStore(new SubscriberRes<StoreImgBean>(v) {
            @Override
            public void onSuccess(StoreImgBean response) {
                view.hideLoading();
                view.success(response);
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
