/*
 * Loads the member's rights list page by page through HttpUtils.powerInfo and hands it to an
 * ArrayView. getList and myPower send the same memberId and page request. getList routes the
 * result by request_type, while myPower always appends it with addDatas.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.MyPowerBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.HashMap;

/**
 * 我的权益
 */

public class MyPowerPresenter extends ListPresenter<ArrayView<MyPowerBean.ListBean>> {
    /**
     * Only memberId and page are sent, and pageSize is not part of the request.
     */
    @Override
    public void getList(View c_view, final int page, int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("page", page);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        HttpUtils.powerInfo(new SubscriberRes<MyPowerBean>(c_view) {
            @Override
            public void onSuccess(MyPowerBean s) {
                // 0 adds, 1 refreshes with the page size as the total, and 2 appends. addDatas and
                // loadMore receive s.count.
                switch (request_type) {
                    case 0:
                        view.addDatas(s.list, s.count);
                        break;
                    case 1:
                        view.refresh(s.list, s.list.size());
                        break;
                    case 2:
                        view.loadMore(s.list, s.count);
                        break;
                }
            }

            // There is no dialog handling: completeDialog is empty here and in myPower.
            @Override
            public void completeDialog() {

            }
        }, hashMap);
    }

    /**
     * 我的权益
     *
     * @param c_view dy
     */
    public void myPower(View c_view, final int page) {
        // Every page, including page 1, is appended through addDatas with the response's count.
        // There is no request_type to choose refresh or loadMore.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("page", page);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parameter", parameter);
        HttpUtils.powerInfo(new SubscriberRes<MyPowerBean>(c_view) {
            @Override
            public void onSuccess(MyPowerBean s) {
                view.addDatas(s.list, s.count);
            }

            @Override
            public void completeDialog() {

            }
        }, hashMap);
    }
}
