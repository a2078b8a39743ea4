/*
 * Searches users by keyword page by page and sends two per-item actions: newsChange on a member
 * and videoOperate on a video. getList reads the keyword held in the word field, which setWord
 * replaces for later calls. All three requests send encrypted fields under "parameter" and report
 * to a GzView.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.SearchListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.GzView;

import java.util.HashMap;
import java.util.List;

public class SearchListPresenter extends ListPresenter<GzView<SearchListBean.SearchList>> {

    private Context context;
    /**
     * Current search keyword; getList skips the request entirely while it is null or empty.
     */
    private String word;

    public SearchListPresenter(Context context, String word) {
        this.context = context;
        this.word = word;
    }

    /**
     * Only stores the keyword; nothing is fetched until getList is called again.
     */
    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void getList(View view, int page, int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("page", page);
        // With no keyword, no request is sent and no view method is called.
        if (!TextUtils.isEmpty(word)) {
            map.put("word", word);
            String json = GeneralUtil.encryptParams(map);
            HashMap<String, Object> post = new HashMap<>();
            post.put("parameter", json);
            HttpUtils.userSearch(new SubscriberRes<SearchListBean>(view) {
                @Override
                public void onSuccess(SearchListBean searchListBean) {
                    // 0: initial load, 1: refresh, 2: load more
                    switch (request_type) {
                        case 1:
                            // A refresh passes the size of the returned page as the total, while
                            // load-more and first load pass the server's count. With 10 items in
                            // the page and a count of 37, refresh reports 10 and the others report
                            // 37.
                            SearchListPresenter.this.view.refresh(searchListBean.list, searchListBean.list.size());
                            break;
                        case 2:
                            SearchListPresenter.this.view.loadMore(searchListBean.list, searchListBean.count);
                            break;
                        case 0:
                            SearchListPresenter.this.view.addDatas(searchListBean.list, searchListBean.count);
                            break;
                    }
                }

                @Override
                public void completeDialog() {

                }
            }, post);
        }
    }

    /**
     * Sends an action on another member: memberIds carries the given id and type selects the
     * action. The returned strings go to view.cancel.
     */
    public void newsChange(View v, String id, final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("memberIds", id);
        map.put("type", type);
        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        HttpUtils.newsChange(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> boolBean) {
                view.cancel(boolBean);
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
     * Same shape as newsChange but for a video id, with the result passed to view.like.
     */
    public void videoOperate(View v, String id, final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("videoId", id);
        map.put("type", type);
        String json = GeneralUtil.encryptParams(map);
        HashMap<String, Object> post = new HashMap<>();
        post.put("parameter", json);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> message) {
                view.like(message);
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


}
