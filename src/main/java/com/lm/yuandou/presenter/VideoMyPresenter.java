/*
 * Pages through the videos of one member, in a category chosen by type, as requested by the
 * signed-in member. The target member and the type are set in the constructor and can be replaced
 * with setMemberId and setType. getList reads them when it runs, so a change applies from the next
 * request. Pages come from HttpUtils.userInfo and go to the ArrayView by request_type.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.VideoMyBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.ArrayView;

import java.util.HashMap;

public class VideoMyPresenter extends ListPresenter<ArrayView<VideoMyBean.VideoMy>> {

    private String memberId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    private int type;

    public VideoMyPresenter( String memberId,int type) {
        this.memberId = memberId;
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void getList(View rootView, int page, int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        // memberIds carries the signed-in member and memberId the member whose videos are listed.
        map.put("memberIds", BaseApp.getModel().getIds());
        map.put("memberId", memberId);
        map.put("page", page);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.userInfo(new SubscriberRes<VideoMyBean>(rootView) {
            @Override
            public void onSuccess(VideoMyBean bean) {
                // request_type: 0 first load, 1 refresh, 2 load more
                switch (request_type) {
                    case 1:
                        // A refresh passes the server's bean.count as the total, just as load more
                        // and first load do.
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
