/*
 * Loads pages of the member's yuandou records for a list screen. It sends the member id and page
 * number, encrypted under "parameter", and routes each returned page to the ArrayView method that
 * matches the request type. No loading dialog is shown, so completeDialog stays empty.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.MyYuanDouBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.HashMap;

public class MyYuanDouPresenter extends ListPresenter<ArrayView<MyYuanDouBean.ListBean>> {

    @Override
    public void getList(View dialogView, int page, int pageSize, int requestType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getIds());
        // Only the page number is sent. pageSize is accepted for the ListPresenter signature but
        // is not part of the request.
        map.put("page", page);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        HttpUtils.yuandouInfo(new SubscriberRes<MyYuanDouBean>(dialogView) {
            @Override
            public void onSuccess(MyYuanDouBean entity) {
                // 0: 首次加载, 1: 刷新, 2: 加载更多
                switch (requestType){
                    case 0:
                        MyYuanDouPresenter.this.view.addDatas(entity.list,entity.count);
                        break;
                    case 1:
                        MyYuanDouPresenter.this.view.refresh(entity.list,entity.list.size());
                        break;
                    case 2:
                        MyYuanDouPresenter.this.view.loadMore(entity.list,entity.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }
        },params);
    }
}
