/*
 * Loads one member's paged feed into a GzView and also sends two actions from that feed: changing
 * the relation to other members and operating on a video. Each request takes the same path. The
 * fields go into a map, GeneralUtil.encryptParams turns the map into one string, and that string
 * is wrapped under the single key parameter. HttpUtils then sends it with a SubscriberRes
 * callback. The type and ids fields are read each time getList runs, so a setType call affects the
 * next load.
 */
package com.lm.yuandou.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.AttListBean;
import com.lm.yuandou.factory.VideoItem;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.GzView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describ:个人动态presenter
 */

public class DtListPresenter extends ListPresenter<GzView<AttListBean.AttList>> {
    /**
     * List selector that getList sends as type; setType changes it for the following requests.
     */
    private int type;
    private Activity activity;
    private ArrayList<VideoItem> mItemList;
    //请求用户id
    private String ids;

    public DtListPresenter(FragmentActivity activity, int type, String ids) {
        this.activity = activity;
        this.type = type;
        this.ids = ids;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View rootView, final int count, int page, final int requestType) {
        HashMap<String, Object> map = new HashMap<>();
        // Here memberIds carries the signed-in user's id and memberId carries ids, the member
        // whose feed is wanted. The other two methods use memberId for the signed-in user instead.
        map.put("memberIds", BaseApp.getModel().getIds());
        map.put("memberId", ids);
        // The count argument is what goes out under the page key.
        map.put("page", count);
        map.put("type", type);
        String s = GeneralUtil.encryptParams(map);

        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);

        HttpUtils.dtList(new SubscriberRes<AttListBean>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(AttListBean attListBean) {
                // requestType picks the view call: 1 calls refresh, 2 calls loadMore and 0 calls
                // addDatas, each with the server's count. Any other value leaves the view
                // untouched. For example, a reply of 10 items with count 42 and requestType 2
                // calls loadMore(list, 42).
                switch (requestType) {
                    case 1:
                        view.refresh(attListBean.list, attListBean.count);
                        break;
                    case 2:
                        view.loadMore(attListBean.list, attListBean.count);
                        break;
                    case 0:
                        view.addDatas(attListBean.list, attListBean.count);
                        break;
                }

            }
        }, map1);
    }

    /**
     * Sends memberIds, with accy as type, on behalf of the signed-in user; the strings the server
     * returns go to view.cancel.
     */
    public void newsChange(View rootView, String memberIds, int accy) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("memberIds", memberIds);
        map.put("type", accy);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);
        HttpUtils.newsChange(new SubscriberRes<List<String>>(rootView) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(List<String> strings) {
                view.cancel(strings);
            }
        }, map1);
    }

    /**
     * Sends the video id, with video as type, on behalf of the signed-in user; view.like receives
     * the returned strings.
     */
    public void videoOperate(View rootView, String id, int video) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("videoId", id);
        map.put("type", video);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(List<String> list) {
                view.like(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map1);

    }
}
