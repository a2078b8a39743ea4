/*
 * Lists the current store's products for editing and sends change actions for single products. The
 * list can be filtered by an optional keyword and sale state. The filters live in fields that the
 * setters change for the next getList call. productChange shows a loading indicator and hides it
 * on every outcome. It passes the caller's type and list position back to the view, so the view
 * can update that row.
 */
package com.lm.yuandou.presenter;

import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.ProductEditBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.ProListView;

import java.util.HashMap;
import java.util.List;

public class ProductEditPresenter extends ListPresenter<ProListView<ProductEditBean.EditBean>> {

    private String keyword;
    /**
     * A value of 0 means no sale filter, and the field is then left out of the request.
     */
    private int is_sell = 0;

    public ProductEditPresenter(String key, int is_sell) {
        this.keyword = key;
        this.is_sell = is_sell;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }


    @Override
    public void getList(View rootView, int page, int pageSize, int request_type) {
        HashMap<String, Object> params = new HashMap();
        // The store id here comes from getIds on the model, while the order list presenter uses
        // getKefu.
        params.put("storeId", BaseApp.getModel().getIds());
        params.put("page", page);
        // An empty or null keyword is left out, so no keyword filter is sent.
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (is_sell != 0)
            params.put("is_sell", is_sell);

        String parameter = GeneralUtil.encryptParams(params);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", parameter);
        HttpUtils.goodsList(new SubscriberRes<ProductEditBean>(rootView) {
            @Override
            public void onSuccess(ProductEditBean bean) {
                switch (request_type) {
                    case 0:
                        view.addDatas(bean.list, bean.count);
                        break;
                    case 1:
                        // Refresh passes the number of returned rows, whereas first load and load
                        // more pass bean.count.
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

    public void productChange(View rootView, String productId, int type, int position) {
        HashMap<String, Object> params = new HashMap();
        params.put("productId", productId);
        params.put("type", type);
        // Type 7 is sent to the server as 6, but the original 7 still reaches view.model below, so
        // the view can tell the two apart. For example, type 7 posts type 6 and then calls
        // model(bean, 7, position).
        if (type == 7)
            params.put("type", 6);
        String parameter = GeneralUtil.encryptParams(params);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", parameter);
        view.showLoading();
        HttpUtils.productChange(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void completeDialog() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onSuccess(List<String> bean) {
                view.hideLoading();
                view.model(bean, type, position);
            }
        }, body);

    }
}
