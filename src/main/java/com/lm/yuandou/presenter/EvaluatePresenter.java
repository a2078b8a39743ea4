/*
 * Posts an order review and uploads its pictures, reporting to an EntityView of RefundBean.
 * evaluate joins the image list with commas, encrypts every field into one parameter value, and on
 * success shows a toast and closes the activity. uploadimage posts a single file and passes the
 * server's bean, tagged with its local path, to view.model.
 */
package com.lm.yuandou.presenter;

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

/**
 * Describ:评价页面presenter
 */

public class EvaluatePresenter extends BasePresenter<EntityView<RefundBean>> {
    public void evaluate(View rootView, int evatype, String orderId, String content, int grade, List<String> images) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", evatype);
        map.put("orderId", orderId);
        // The content key is left out when the text is null or empty, so the server receives no
        // content field at all.
        if (!TextUtils.isEmpty(content))
            map.put("content", content);
        map.put("grade", grade);
        // A list of "a.jpg" and "b.jpg" becomes "a.jpg,b.jpg". An empty list sends an empty
        // string, and a null list throws inside listToString.
        String ims = listToString(images, ',');
        map.put("images", ims);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);
        HttpUtils.evaluate(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(List<String> list) {
                view.toast("评价完成");
                view.finishActivity();
            }
        }, map1);
    }

    /**
     * 上传图片
     */
    public void uploadimage(View rootView, String path) {
        HashMap map = new HashMap<>();
        if (path != null) {
            File file = new File(path);
            // The key carries a quoted filename clause after the field name image. For example,
            // /sdcard/x.png gives the key image"; filename="x.png. When path is null the map stays
            // empty and the upload is still sent.
            map.put("image" + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.uploadimages(new SubscriberRes<RefundBean>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(RefundBean imgBean) {
                // Stores the local path on the returned bean, so the view receives the server
                // result and the picture it came from together.
                imgBean.path = path;
                view.model(imgBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, map);
    }

    /**
     * Joins the items with separator between them and none at the end: [a, b, c] with ',' gives
     * "a,b,c", and [a] gives "a". An empty list gives "", a null element is written as "null", and
     * a null list throws NullPointerException.
     */
    public String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1){
                sb.append(list.get(i));
            }else {
                sb.append(list.get(i)).append(separator);
            }
        }
        return sb.toString();
    }
}
