/*
 * Drives the refund screens: loading refund details for an order, submitting a refund request and
 * uploading one image. The detail and submit requests send encrypted fields under "parameter". The
 * upload instead sends a multipart map whose key carries the file name. Results go back through an
 * EntityView, and only the upload shows and hides the loading indicator itself.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.RefundBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.base.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class RefundPresenter extends BasePresenter<EntityView<RefundBean>> {

    private Context context;

    public RefundPresenter(Context context) {
        this.context = context;
    }

    /**
     * Fetches refund details for one order id and passes the RefundBean to view.model; errors get
     * only the base handling.
     */
    public void refundInfo(View v, String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        HttpUtils.refundInfo(new SubscriberRes<RefundBean>(v) {
            @Override
            public void onSuccess(RefundBean refundBean) {
                view.model(refundBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, post);
    }

    /**
     * type, orderId, refund_reason and refund_type are always sent. refund_word, refund_tel and
     * refund_images are added only when non-empty, so a blank field is left out of the request
     * rather than sent as an empty value.
     */
    public void refund(View v, int type, String orderId, String refund_reason, String refund_word, String refund_images, int refund_type, String refund_tel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("orderId", orderId);
        map.put("refund_reason", refund_reason);
        if (!TextUtils.isEmpty(refund_word)) {
            map.put("refund_word", refund_word);
        }
        map.put("refund_type", refund_type);
        if (!TextUtils.isEmpty(refund_tel)) {
            map.put("refund_tel", refund_tel);
        }
        if (!TextUtils.isEmpty(refund_images)) {
            map.put("refund_images", refund_images);
        }
        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        // On success the view shows a confirmation toast and then closes the screen.
        HttpUtils.refund(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> strings) {
                view.toast("申请退货成功");
                view.finishActivity();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, post);
    }

    /**
     * Uploads a single image; a null path still sends the request, just with an empty part map.
     */
    public void uploadimage(View v, String path) {
        // multipart part name carries the file name for the upload
        HashMap map = new HashMap<>();
        if (path != null) {
            File file = new File(path);
            // The key closes the quoted part name and adds a filename attribute, so a path of
            // /sdcard/a.jpg gives the key image"; filename="a.jpg, naming the part image with file
            // name a.jpg.
            map.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // The loading indicator is shown before the call and hidden again in onSuccess,
        // completeDialog and onError.
        view.showLoading();
        HttpUtils.uploadimages(new SubscriberRes<RefundBean>(v) {
            @Override
            public void onSuccess(RefundBean refundBean) {
                view.hideLoading();
                view.model(refundBean);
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
