/*
 * Searches guilds by keyword page by page into an EnterView and sends join-type actions on a
 * guild. The keyword lives in the word field, which is set in the constructor or through setWord
 * and read when getList runs. A search is only sent when the keyword is non-empty. addGuild
 * encrypts its fields the same way and passes the server's strings to view.enter.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.GuildListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.EnterView;

import java.util.HashMap;
import java.util.List;

/**
 * Describ:工会列表
 */

public class GuildListPresenter extends ListPresenter<EnterView<GuildListBean.GuildList>> {

    private Context context;

    /**
     * Search keyword; getList reads it at call time, so setWord must come before the load it
     * should affect.
     */
    private String word;

    public GuildListPresenter(Context context, String word) {
        this.context = context;
        this.word = word;
    }

    /**
     * Replaces the keyword for later getList calls; it does not start a request itself.
     */
    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void getList(View rootView, final int count, int page, final int requestType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        // The count argument goes out under the page key.
        map.put("page", count);
        // With a null or empty keyword nothing is sent and no view method is called, so the list
        // keeps its current contents.
        if (!TextUtils.isEmpty(word)) {
            map.put("word", word);
            String s = GeneralUtil.encryptParams(map);
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("parameter", s);
            HttpUtils.guildList(new SubscriberRes<GuildListBean>(rootView) {

                @Override
                public void completeDialog() {

                }

                @Override
                public void onSuccess(GuildListBean goodCollectBean) {
                    // Case 1 passes the list size as the total, while cases 0 and 2 pass the
                    // server's count. With 5 results and count 20, refresh gets 5. Other values
                    // are ignored.
                    switch (requestType) {
                        case 0:
                            view.addDatas(goodCollectBean.list, goodCollectBean.count);
                            break;
                        case 1:
                            view.refresh(goodCollectBean.list, goodCollectBean.list.size());
                            break;
                        case 2:
                            view.loadMore(goodCollectBean.list, goodCollectBean.count);
                            break;
                    }

                }
            }, map1);
        }
    }

    /**
     * Sends guildId with type for the signed-in user; the returned strings go to view.enter.
     */
    public void addGuild(View rootView, String guildId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("guildId", guildId);
        map.put("type", type);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);
        HttpUtils.addGuild(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(List<String> strings) {
                view.enter(strings);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map1);
    }
}
