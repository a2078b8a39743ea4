/*
 * Fetches one page of ComBean entries for a product from the same praiseList endpoint as
 * PraiseListPresenter. The whole bean goes to an EntityView. No request mode is kept here, so
 * paging and merging of pages are left to the view.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.ComBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;

public class PraisePresenter extends BasePresenter<EntityView<ComBean>> {
    /**
     * Unlike the list version, the product and type are passed with each call instead of being
     * stored.
     */
    public void getList(View rootView, int page, String productId, int type) {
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
            public void onSuccess(ComBean comBean) {
                view.model(comBean);
            }
        }, body);
    }
}
