/*
 * Backs a single-video screen. It loads the video's details, sends operations on it, changes its
 * viewing permission and changes a relation with another member. Every call encrypts its arguments
 * into one "parameter" field, posts it through HttpUtils and passes the result to the
 * VideoInfoView. None of the calls opens a loading dialog, so the empty completeDialog overrides
 * have nothing to close. The requested type is captured as a final argument and returned with the
 * result, which lets one view method serve several operations.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.VideoListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.VideoInfoView;

import java.util.HashMap;
import java.util.List;

public class VideoInfoPresenter extends BasePresenter<VideoInfoView<VideoListBean.VideoList>> {

    public void videoInfo(View rootView, String videoId) {
        HashMap<String, Object> map = new HashMap<>();
        // The requesting member is sent along with the video id.
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("videoId", videoId);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.videoInfo(new SubscriberRes<VideoListBean.VideoList>(rootView) {
            @Override
            public void onSuccess(VideoListBean.VideoList list) {
                view.model(list);
            }

            @Override
            public void onError(Throwable e) {
                // Only the base error handling runs, and the view gets no callback on failure.
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

        }, params);
    }

    public void videoOperate(View rootView, String videoId, final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("videoId", videoId);
        // type selects the operation, and the same value comes back in view.like so the view can
        // tell which operation completed.
        map.put("type", type);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> list) {
                view.like(list, type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }

    /**
     * Sends the look type, the video and the type to the same HttpUtils.videoOperate endpoint as
     * videoOperate, but without a member id. The result is reported through view.like in the same
     * way.
     */
    public void videoPermission(View rootView,int lookType, String videoId, final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("look_type", lookType);
        map.put("videoId", videoId);
        map.put("type", type);

        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> list) {

                view.like(list, type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, params);

    }


    public void newsChange(View rootView, String memberIds, final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("memberIds", memberIds);
        map.put("type", type);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        HttpUtils.newsChange(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> list) {
                // The type is passed back together with the server's list.
                view.focus(list, type);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }
}
