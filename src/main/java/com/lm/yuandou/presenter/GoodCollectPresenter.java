/*
 * Loads the signed-in user's collected goods page by page into an ArrayView. The page number is
 * encrypted into the single parameter value. requestType decides whether the reply fills,
 * refreshes or extends the list.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.GoodMyBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.HashMap;

public class GoodCollectPresenter extends ListPresenter<ArrayView<GoodMyBean.GoodMy>> {
    @Override
    public void getList(View rootView, final int count, int page, final int requestType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        // The count argument goes out under the page key.
        map.put("page", count);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("parameter", s);
        HttpUtils.goodCollect(new SubscriberRes<GoodMyBean>(rootView) {

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(GoodMyBean goodCollectBean) {
                // 0 calls addDatas and 2 calls loadMore, both with the server's count, while 1
                // calls refresh with the size of the returned list. A reply of 10 items with count
                // 35 gives refresh(list, 10) but loadMore(list, 35). Other values do nothing.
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
