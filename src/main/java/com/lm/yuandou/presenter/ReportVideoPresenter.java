/*
 * Submits a report about a video or a member with optional image attachments. Everything goes out
 * as one multipart request, and the server's string list is handed to an EntityView.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.base.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ReportVideoPresenter extends BasePresenter<EntityView<List<String>>> {

    private Context context;

    public ReportVideoPresenter(Context context) {
        this.context = context;
    }

    public void reportVideo(View v, String videoId, String reason, String content, List<String> paths,String type,String memberIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("reason", reason);
        if (!TextUtils.isEmpty(content))
            map.put("content", content);
        map.put("type", type);
        // When type is "16" the target goes in memberIds and videoId is left out; any other type
        // sends videoId instead.
        if ("16".equals(type)){
            map.put("memberIds", memberIds);
        }else{
            map.put("videoId", videoId);
        }

        String json = GeneralUtil.encryptParams(map);
        HashMap post = new HashMap<>();
        // Here the encrypted string is wrapped with ToolsUtils.getBody because it shares the
        // multipart map with the image parts.
        post.put("parameter", ToolsUtils.getBody(json));
        if (paths != null && !paths.isEmpty()) {
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                // Keys are numbered by position, so two paths give parts image0 and image1, each
                // carrying its own file name. A null or empty list sends only the parameter part.
                post.put("image" + i + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
        }
        HttpUtils.reportVideo(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> list) {
                view.model(list);
            }

            @Override
            public void completeDialog() {

            }
        }, post);
    }

}
