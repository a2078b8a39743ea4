/*
 * Loads paged lists of one store's orders filtered by an order status, and sends cancel, agree and
 * refuse actions for single orders. Every request puts its fields into a map and passes it through
 * GeneralUtil.encryptParams. The result is sent as the only "parameter" body field. List results
 * go to the ArrayView according to request_type. Each of the three actions shows a blocking dialog
 * first and hides it on success, completion or error. A successful cancel reloads page 1, while
 * agree and refuse close the activity instead.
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

public class OrderManagerPresenter extends ListPresenter<ArrayView<OMBean.OMList>> {
    /**
     * Status filter sent with every list request. It is set only in the constructor, so showing a
     * different status needs a new presenter.
     */
    private int order_status;

    public OrderManagerPresenter(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Only page is sent, so pageSize is ignored and the server decides how many rows a page holds.
     * request_type picks how the view takes the rows: 0 is a first load, 1 a refresh and 2 a load
     * more.
     */
    @Override
    public void getList(View rootView, int page, int pageSize, int request_type) {
        HashMap<String, Object> params = new HashMap();
        params.put("page", page);
        // The store id here comes from getKefu on the shared model, while most other requests in
        // these presenters read getIds.
        params.put("storeId", BaseApp.getModel().getKefu());
        params.put("order_status", order_status);
        String parameter = GeneralUtil.encryptParams(params);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", parameter);
        HttpUtils.storeList(new SubscriberRes<OMBean>(rootView) {
            @Override
            public void onSuccess(OMBean bean) {
                switch (request_type) {
                    case 0:
                        view.addDatas(bean.list, bean.count);
                        break;
                    case 1:
                        // Refresh passes the size of the returned page, whereas the first-load and
                        // load-more cases pass the server's bean.count.
                        view.refresh(bean.list, bean.list.size());
                        break;
                    case 2:
                        view.loadMore(bean.list, bean.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {
            }
        }, body);
    }

    public void cancel(View rootView, int type, String orderId) {
        HashMap<String, Object> params = new HashMap();
        params.put("orderId", orderId);
        params.put("type", type);
        String parameter = GeneralUtil.encryptParams(params);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", parameter);
        // The dialog is shown before the call, and each of the three callbacks below hides it, so
        // it does not stay up after any outcome.
        view.showDyDialog();
        HttpUtils.cancel(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> bean) {
                view.hideDyDialog();
                // reload the first page as a refresh
                getList(rootView, 1, 10, 1);
                // The toast appears while the reload is still pending, because getList only starts
                // an asynchronous request. The 10 passed as pageSize has no effect, since getList
                // sends only the page.
                view.toast("订单已取消");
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
        }, body);
    }

    /**
     * The argument order differs from cancel, with orderId before type. Agree and refuse both post
     * to the same deliver endpoint, so only the type value separates the two requests.
     */
    public void agree(View rootView,  String orderId,int type) {
        HashMap<String, Object> params = new HashMap();
        params.put("orderId", orderId);
        params.put("type", type);
        String parameter = GeneralUtil.encryptParams(params);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", parameter);
        view.showDyDialog();
        HttpUtils.deliver(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> bean) {
                view.hideDyDialog();
                view.toast("已同意");
                // On success the activity is finished instead of the list being reloaded as cancel
                // does.
                view.finishActivity();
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
        }, body);
    }   public void refuse(View rootView,  String orderId,int type) {
        HashMap<String, Object> params = new HashMap();
        params.put("orderId", orderId);
        params.put("type", type);
        String parameter = GeneralUtil.encryptParams(params);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", parameter);
        view.showDyDialog();
        // This is the same deliver call as agree; only the toast text and the caller's type
        // differ.
        HttpUtils.deliver(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> bean) {
                view.hideDyDialog();
                view.toast("已拒绝");
                view.finishActivity();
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
        }, body);
    }

}
