/*
 * Loads pages of the signed-in member's orders, filtered by a fixed order status, and confirms
 * receipt of a single order. Both requests put their arguments in a map, encrypt it with
 * GeneralUtil.encryptParams and send the result as the only "parameter" field through HttpUtils.
 * The SubscriberRes callbacks then update the attached view. After a confirm succeeds, getList
 * runs again as a refresh of page 1, so the list shows the order's new state.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.HashMap;
import java.util.List;

public class UserOMPresenter extends ListPresenter<ArrayView<OMBean.OMList>> {

    /**
     * Status filter fixed when the presenter is built and sent with every list request; it cannot
     * be changed afterwards.
     */
    private int order_status;

    public UserOMPresenter(int order_status) {
        this.order_status = order_status;
    }

    @Override
    public void getList(View rootView, int page, int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The member id is read from the app model on each call, so a change of signed-in member
        // takes effect on the next request.
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("order_status", order_status);

        // The plain map becomes one encrypted string, and only the wrapped "parameter" entry goes
        // to HttpUtils.
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        HttpUtils.orderList(new SubscriberRes<OMBean>(rootView) {
            @Override
            public void onSuccess(OMBean bean) {
                // request_type: 0 first load, 1 refresh, 2 load more
                switch (request_type) {
                    case 1:
                        // A refresh replaces the list and passes the size of the returned page,
                        // not bean.count, as the total. Any request_type other than 0, 1 or 2
                        // leaves the view unchanged.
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

            @Override
            public void completeDialog() {

            }
        }, params);
    }

    public void confirm(View rootView, String orderId,final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        // The dialog opened here is hidden on success, on completion and on error, so no path
        // leaves it showing.
        view.showDyDialog();
        HttpUtils.confirm(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> list) {
                view.hideDyDialog();
                view.toast("已确认收货");
                // Reloads page 1 with page size 10 as request type 1, so the confirmed order's
                // list is replaced rather than appended to.
                getList(rootView, 1, 10, 1);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {

                view.hideDyDialog();
                super.onError(e);
            }
        }, params);
    }

}
