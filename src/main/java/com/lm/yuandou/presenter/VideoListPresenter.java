/*
 * Pages through the video feed, choosing between a general list and a location-based list, and
 * sends video operations and relation changes for items in it. setLat, setLng and setCity store
 * location fields that getList reads when it runs, so they must be set before the request that
 * should carry them. getList shows a loading dialog, hides it on success, error or completion, and
 * sends the page to the VideoView by request_type. videoOperate and newsChange return the server's
 * list together with the requested type through view.like and view.focus.
 */
package com.lm.yuandou.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.VideoListBean;
import com.lm.yuandou.factory.VideoItem;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoListPresenter extends ListPresenter<VideoView<VideoListBean.VideoList>> {

    private Activity activity;

    private ArrayList<VideoItem> mItemList;
    /**
     * A latitude of exactly 0 counts as unset: it is left out of the request and selects the
     * general list.
     */
    private double lat;

    public void setLat(double lat) {
        this.lat = lat;
    }

    private double lng;

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * The city is sent only when it is non-empty, and it has no effect on which endpoint is
     * called.
     */
    private String city;

    public void setCity(String city) {
        this.city = city;
    }

    public VideoListPresenter(FragmentActivity activity) {
        this.activity = activity;
    }


    @Override
    public void getList(View rootView, int page, int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("page", page);
        // Each coordinate is added only when it is non-zero, so a missing location fix leaves both
        // out of the map.
        if (lat!=0){
            map.put("lat", lat);
        }
        if ( lng!=0){
            map.put("lng",lng);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        view.showDyDialog();
        // Without a full location the plain list is requested, otherwise the city list
        if (lat == 0 || lng == 0) {
            // With lat 30.5 and lng 0 this branch runs, so the general endpoint receives lat but
            // no lng.
            HttpUtils.videoList(new SubscriberRes<VideoListBean>(rootView) {
                @Override
                public void onSuccess(VideoListBean bean) {
                    view.hideDyDialog();
                    // request_type: 0 first load, 1 refresh, 2 load more
                    switch (request_type) {
                        case 1:
                            // A refresh reports the page size as the total, while load more and
                            // first load use bean.count.
                            view.refresh(bean.list, bean.list.size());
                            break;
                        case 2:
                            view.loadMore(bean.list, bean.count);
                            break;
                        case 0:
                            view.addDatas(bean.list, bean.count);
                            break;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The dialog is hidden after the base error handling, so a failed load does
                    // not leave it open.
                    super.onError(e);
                    view.hideDyDialog();
                }

                @Override
                public void completeDialog() {
                view.hideDyDialog();
                }

            }, params);
        } else {
            // Both coordinates are non-zero here, so this request always carries lat and lng, plus
            // the city when it is set.
            HttpUtils.cityVideoList(new SubscriberRes<VideoListBean>(rootView) {

                @Override
                public void onSuccess(VideoListBean bean) {
                view.hideDyDialog();
                    switch (request_type) {
                        case 1:
                            view.refresh(bean.list, bean.list.size());
                            break;
                        case 2:
                            view.loadMore(bean.list, bean.count);
                            break;
                        case 0:
                            view.addDatas(bean.list, bean.count);
                            break;
                    }
               }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideDyDialog();
                }

                @Override
                public void completeDialog() {
               view.hideDyDialog();
                }
            }, params);
        }
    }



    public void videoOperate(View rootView, String videoId, final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("videoId", videoId);
        map.put("type", type);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> list) {

                // The captured type is returned with the result so the view knows which operation
                // finished.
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
                // Same relation change as in VideoInfoPresenter, with the type returned to the
                // view.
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
