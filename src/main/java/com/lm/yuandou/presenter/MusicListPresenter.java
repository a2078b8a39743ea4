/*
 * Loads a paged music list and the list of music styles, handing both to the attached MusicView.
 * The music list can be filtered by a search word and by a style. word and styleId are kept
 * between calls, so setWord and setType must run before getList for a filter to apply. Each filter
 * stays in force until it is changed.
 */
package com.lm.yuandou.presenter;

import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.MusicListBean;
import com.lm.yuandou.bean.Musics;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.MusicView;

import java.util.HashMap;
import java.util.List;

/**
 * 音乐
 */

public class MusicListPresenter extends ListPresenter<MusicView<MusicListBean.MusicList>> {
    //搜索
    private String word;
    //分类
    private String styleId;

    public void setWord(String word) {
        this.word = word;
    }

    public void setType(String type_id) {
        this.styleId = type_id;
    }

    /**
     * The parameter named view is the Android View for the subscriber and shadows the presenter's
     * view field. That is why the callbacks reach the MusicView as MusicListPresenter.this.view.
     */
    @Override
    public void getList(View view, int page, final int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        // Null or empty filters are left out, so setting word or styleId to an empty string
        // removes that filter from the next request.
        if (!TextUtils.isEmpty(word)) {
            map.put("word", word);
        }
        if (!TextUtils.isEmpty(styleId)) {
            map.put("styleId", styleId);
        }
        map.put("page", page);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        HttpUtils.musicList(new SubscriberRes<MusicListBean>(view) {
            @Override
            public void onSuccess(MusicListBean s) {
                switch (request_type) {
                    case 0:
                        ((MusicView) MusicListPresenter.this.view).addDatas(s.list, s.count);
                        break;
                    // Refresh reports the size of the returned page as the total, while addDatas
                    // and loadMore get the count from the response.
                    case 1:
                        ((MusicView) MusicListPresenter.this.view).refresh(s.list, s.list.size());
                        break;
                    case 2:
                        ((MusicView) MusicListPresenter.this.view).loadMore(s.list, s.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }
        }, hashMap);
    }


    /**
     * 音乐分类
     */
    public void styleList(View view) {
        // No parameters are sent, and the style list arrives through view.model.
        HttpUtils.styleList(new SubscriberRes<List<Musics>>(view) {
            @Override
            public void onSuccess(List<Musics> s) {
                ((MusicView) MusicListPresenter.this.view).model(s);
            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }
}
