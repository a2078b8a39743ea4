/*
 * Loads the list of report reasons and feeds it to an ArrayView according to the request type.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.RepReasonBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public class RepReasonPresenter extends ListPresenter<ArrayView<RepReasonBean>> {

    @Override
    public void getList(View view, int page, int pageSize, final int request_type) {
        HttpUtils.repReason(new SubscriberRes<List<RepReasonBean>>(view) {
            @Override
            public void onSuccess(List<RepReasonBean> repReasonBeen) {
                // 0: initial load, 1: refresh, 2: load more
                switch (request_type) {
                    case 1:
                        RepReasonPresenter.this.view.refresh(repReasonBeen, repReasonBeen.size());
                        break;
                    case 2:
                        RepReasonPresenter.this.view.loadMore(repReasonBeen, repReasonBeen.size());
                        break;
                    case 0:
                        RepReasonPresenter.this.view.addDatas(repReasonBeen, repReasonBeen.size());
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }
}
