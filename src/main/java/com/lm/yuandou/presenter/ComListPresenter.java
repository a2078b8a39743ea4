/*
 * Each call sends the page number and memberId, encrypted under "parameter", to HttpUtils.comList,
 * then hands the reply's list and count to one of three view methods chosen by request_type.
 * pageSize is accepted but not put into the request.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.ComListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.HashMap;

/**
 * Pages the comments received by the id in BaseApp's model (User/commentme). No loading dialog is shown.
 */
public class ComListPresenter extends ListPresenter<ArrayView<ComListBean.ComList>> {

    @Override
    public void getList(View rootView, int page, int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        // page is sent as given; the caller decides which page comes next.
        map.put("page", page);
        map.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        HttpUtils.comList(new SubscriberRes<ComListBean>(rootView) {
            @Override
            public void onSuccess(ComListBean bean) {
                // request_type: 0 first load, 1 refresh, 2 load more
                switch (request_type) {
                    // Any other request_type matches no case, so for example 3 drops the reply
                    // without touching the view.
                    case 1:
                        view.refresh(bean.list, bean.count);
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
            public void completeDialog() {

            }
        }, params);
    }

}
