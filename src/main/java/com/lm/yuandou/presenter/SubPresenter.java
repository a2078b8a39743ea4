/*
 * Fetches the member's paged subscription list for an ArrayView. The list kind is held in type,
 * set by the constructor and changeable with setType before the next getList. Each request sends
 * page, type and memberId encrypted under "parameter". The result reaches the view as initial
 * data, a refresh or a further page, depending on request_type.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.SubListBean;
import com.lm.yuandou.factory.VideoItem;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SubPresenter extends ListPresenter<ArrayView<SubListBean.SubList>> {
    private Context context;

    private int type;
    public SubPresenter(Context context,int type) {
        this.context = context;
        this.type = type;
    }
    public void setType(int type){
        this.type = type;
    }
    private ArrayList<VideoItem> mItemList;

    /**
     * 订阅 列表
     * @param v
     * @param page
     * @param limit
     * @param request_type
     */
    @Override
    public void getList(View v, final int page, int limit,final int request_type) {
        HashMap<String, Object> params = new HashMap<>();
        // limit is not sent; only page, type and memberId go into the encrypted payload.
        params.put("page", page);
        params.put("type",type);
        params.put("memberId", BaseApp.getModel().getIds());
        String s = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", s);
        HttpUtils.mySub(new SubscriberRes<SubListBean>(v) {
            @Override
            public void onSuccess(final SubListBean response) {
                // 0: 初始化, 1: 刷新, 2: 加载更多
                switch (request_type) {
                    // Initial load and load-more pass the server's count, while refresh passes the
                    // returned list's size. So a refresh returning 10 items with count 42 tells
                    // the view 10, not 42. Other request_type values reach no view method.
                    case 0:
                        view.addDatas(response.list, response.count);
                        break;
                    case 1:
                        view.refresh(response.list, response.list.size());
                        break;
                    case 2:
                        view.loadMore(response.list, response.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }

        }, map);
    }



}
