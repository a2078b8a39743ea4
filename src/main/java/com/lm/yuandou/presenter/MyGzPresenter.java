/*
 * Presenter for follow lists and follow and like actions. getList pages through members for the
 * memberId and type given at construction, newsChange changes a follow relation, and videoOperate
 * acts on a video. Each request packs a map through GeneralUtil.encryptParams into one parameter
 * entry and reports to the attached GzView. setType can change type before the next getList, while
 * newsChange and videoOperate take their own type and leave the field alone.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.AtListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.GzView;

import java.util.HashMap;
import java.util.List;

/**
 * 我的关注
 */

public class MyGzPresenter extends ListPresenter<GzView<AtListBean.AtList>> {
    private String memberId;
    private int type;

    public MyGzPresenter(int type, String memberId) {
        this.type = type;
        this.memberId = memberId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View c_view, int page, int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        // Here memberId is the id given at construction and memberIds is the logged-in user's ids.
        // newsChange uses the two keys the other way round.
        map.put("memberId", memberId);
        map.put("memberIds", BaseApp.getModel().getIds());
        map.put("page", page);
        map.put("type", type);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        // The dialog is hidden again on success, on completion and on error.
        view.showDyDialog();
        HttpUtils.memberList(new SubscriberRes<AtListBean>(c_view) {
            @Override
            public void onSuccess(AtListBean s) {
                view.hideDyDialog();
                // 0 adds the first page, 1 refreshes with the page size as the total, and 2
                // appends. addDatas and loadMore get the response's count.
                switch (request_type) {
                    case 0:
                        ((GzView) view).addDatas(s.list, s.count);
                        break;
                    case 1:
                        ((GzView) view).refresh(s.list, s.list.size());
                        break;
                    case 2:
                        ((GzView) view).loadMore(s.list, s.count);
                        break;
                }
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
        }, hashMap);
    }

    /**
     * 关注
     *
     * @param c_view    dy
     * @param memberIds id
     */
    public void newsChange(final View c_view, String memberIds, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("memberIds", memberIds);
        map.put("type", type);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        // The returned list of strings is passed unchanged to GzView.cancel, and no dialog is
        // shown or hidden.
        HttpUtils.newsChange(new SubscriberRes<List<String>>(c_view) {
            @Override
            public void onSuccess(List<String> s) {
                ((GzView) view).cancel(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, hashMap);
    }


    /**
     * 点赞视频
     */
    public void videoOperate(final View c_view, String videoId, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("memberId", BaseApp.getModel().getIds());
        hashMap.put("videoId", videoId);
        hashMap.put("type", type);
        String parameter = GeneralUtil.encryptParams(hashMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);

        // The request has the same shape as in newsChange but is keyed by videoId. The returned
        // strings go to GzView.like.
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(c_view) {
            @Override
            public void onSuccess(List<String> list) {
                ((GzView) view).like(list);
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
}
