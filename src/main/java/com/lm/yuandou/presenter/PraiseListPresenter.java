/*
 * Loads pages of ComBean.Com entries for one product into an ArrayView, filtered by a type.
 * productId and type are set in the constructor and can be changed by the setters. A change takes
 * effect only on the next getList call, so after switching filters the caller reloads, for example
 * with request_type 1.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.ComBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.HashMap;

public class PraiseListPresenter extends ListPresenter<ArrayView<ComBean.Com>> {
    private int type;
    private String productId;

    public PraiseListPresenter(int type, String productId) {
        this.type = type;
        this.productId = productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only productId, page and type are sent, so pageSize is ignored. request_type 0, 1 and 2
     * select first load, refresh and load more, and all three pass the server's total count.
     */
    @Override
    public void getList(View rootView, int page, int pageSize, int request_type) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("productId", productId);
        parameters.put("page", page);
        parameters.put("type", type);
        String mParameters = GeneralUtil.encryptParams(parameters);
        HashMap<String, Object> body = new HashMap<>();
        body.put("parameter", mParameters);
        HttpUtils.praiseList(new SubscriberRes<ComBean>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ComBean bean) {
                switch (request_type) {
                    case 0:
                        view.addDatas(bean.list, bean.count);
                        break;
                    case 1:
                        view.refresh(bean.list, bean.count);
                        break;
                    case 2:
                        view.loadMore(bean.list, bean.count);
                        break;
                }

            }
        }, body);
    }
}
