/*
 * Supports publishing a video. getToken fetches a Token for the view, and uploadVideo posts the
 * video's details as a multipart body with an optional cover image file. The video is referred to
 * by a path string rather than uploaded in this request. The details are encrypted as in other
 * requests, then wrapped by ToolsUtils.getBody because this body carries parts rather than plain
 * strings.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.Token;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.PublishView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PublishPresenter extends BasePresenter<PublishView<List<String>>> {
    private Context context;

    public PublishPresenter(Context context) {
        this.context = context;
    }


    /**
     * No body is sent, and the Token goes to view.successToken.
     */
    public void getToken(View rootView) {
        HttpUtils.getToken(new SubscriberRes<Token>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(Token bean) {
                view.successToken(bean);
            }
        }, null);
    }


    public void uploadVideo(View rootView, String title, String videolUrl, String imgUrl,
                            String musicId, String goodsId, int look_type, String city, String address, LatLonPoint point) {
        // Title, look_type and address are always sent, even when null. Video path, music and
        // product are skipped when empty, while city is skipped only when null.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("memberId", BaseApp.getModel().getIds());
        parameters.put("video_title", title);
        if (!TextUtils.isEmpty(videolUrl)) parameters.put("video_path", videolUrl);
        if (!TextUtils.isEmpty(musicId)) parameters.put("musicId", musicId);
        if (!TextUtils.isEmpty(goodsId)) parameters.put("productId", goodsId);
        parameters.put("look_type", look_type);
        parameters.put("address", address);
        // Coordinates are sent only when a point is given, taken as latitude and longitude from
        // the LatLonPoint.
        if (point != null) {
            parameters.put("lat", point.getLatitude());
            parameters.put("lng", point.getLongitude());
        }
        if (city != null) parameters.put("city", city);

        String mParameters = GeneralUtil.encryptParams(parameters);
        HashMap body = new HashMap<>();
        body.put("parameter", ToolsUtils.getBody(mParameters));
        // imgUrl is treated as a local file path, and only null skips it, so an empty string still
        // adds a part.
        if (imgUrl != null) {
            File file = new File(imgUrl);
            // The key appends a filename attribute after video_img, meant for a part name placed
            // inside quotes. For a file named cover.jpg the key reads video_img";
            // filename="cover.jpg. Only the file's name, not its path, goes into the key.
            body.put("video_img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.uploadVideo(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(List<String> list) {
                view.success(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, body);
    }


}
