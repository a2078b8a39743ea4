/*
 * Pages through the signed-in member's withdrawal records. getList encrypts the page and the
 * member id into one "parameter" field, calls HttpUtils.withdrawList and passes the page to the
 * ArrayView according to request_type. No loading dialog is shown.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.WithdrawListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.HashMap;

public class WithdrawListPresenter extends ListPresenter<ArrayView<WithdrawListBean.WithdrawList>> {

    @Override
    public void getList(View rootView, int page, int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("memberId", BaseApp.getModel().getIds());
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        HttpUtils.withdrawList(new SubscriberRes<WithdrawListBean>(rootView) {


            @Override
            public void onSuccess(WithdrawListBean bean) {
                // request_type: 0 first load, 1 refresh, 2 load more
                switch (request_type) {
                    case 1:
                        // A refresh replaces the list and uses the page's size as the total. For
                        // example, a page of 10 rows reports 10 whatever bean.count holds.
                        view.refresh(bean.list,bean.list.size());
                        break;
                    case 2:
                        view.loadMore(bean.list, bean.count);
                        break;
                    case 0:

                        view.addDatas(bean.list, bean.count);
                        break;
                }
            }

            // Nothing to close, because no dialog was opened.
            @Override
            public void completeDialog() {

            }
        }, params);
    }

}
