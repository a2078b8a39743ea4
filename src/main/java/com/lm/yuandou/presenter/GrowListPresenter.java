/*
 * Loads the signed-in user's growth records page by page into an ArrayView. The count and the
 * member id are encrypted into the single parameter value. requestType then chooses between
 * addDatas, refresh and loadMore on the view.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.GrowListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.HashMap;

public class GrowListPresenter extends ListPresenter<ArrayView<GrowListBean.GrowList>> {
    @Override
    public void getList(View rootView, final int count, int page, final int requestType) {
        HashMap<String, Object> map = new HashMap<>();
        // The count argument goes out under the page key.
        map.put("page", count);
        map.put("memberId", BaseApp.getModel().getIds());
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);

        HttpUtils.growList(new SubscriberRes<GrowListBean>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(GrowListBean goodCollectBean) {
                // Cases 0 and 2 pass the server's count, while case 1 passes the returned list's
                // size. With 8 items and count 40, refresh gets 8 and loadMore gets 40. Any other
                // value leaves the view unchanged.
                switch (requestType) {
                    case 0:
                        view.addDatas(goodCollectBean.list, goodCollectBean.count);
                        break;
                    case 1:
                        view.refresh(goodCollectBean.list, goodCollectBean.list.size());
                        break;
                    case 2:
                        view.loadMore(goodCollectBean.list, goodCollectBean.count);
                        break;
                }

            }
        }, map1);
    }
}
