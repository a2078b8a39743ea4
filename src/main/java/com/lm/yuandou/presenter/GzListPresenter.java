/*
 * Loads a paged list of members' posts for the signed-in user into a GzView, where the type field
 * selects which list is fetched. It also sends relation changes and video actions from that list.
 * Every request builds a field map, encrypts it with GeneralUtil.encryptParams and sends the
 * result as the single parameter value through HttpUtils. type is read when getList runs, so
 * setType followed by getList loads the other list.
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
 * Describ:关注／互关／朋友 presenter
 */

public class GzListPresenter extends ListPresenter<GzView<AttListBean.AttList>> {
    /**
     * Selector sent as type with each list request; setType changes it.
     */
    private int type;
    private Activity activity;
    private ArrayList<VideoItem> mItemList;

    public GzListPresenter(FragmentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }


    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View rootView, final int count, int page, final int requestType) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the single-member feed, only the signed-in user's id is sent here.
        map.put("memberId", BaseApp.getModel().getIds());
        // The count argument goes out under the page key.
        map.put("page", count);
        map.put("type", type);
        String s = GeneralUtil.encryptParams(map);

        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);

        HttpUtils.newsList(new SubscriberRes<AttListBean>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(AttListBean attListBean) {
                // 1 calls refresh with the returned list's size, while 2 and 0 call loadMore and
                // addDatas with the server's count. With 12 items and count 50, refresh gets 12
                // and loadMore gets 50. Other values do nothing.
                switch (requestType) {
                    case 1:
                        view.refresh(attListBean.list, attListBean.list.size());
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
     * Sends memberIds with accy as type for the signed-in user and passes the returned strings to
     * view.cancel.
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
     * Sends the video id with video as type for the signed-in user; view.like gets the strings the
     * server returns.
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
