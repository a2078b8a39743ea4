/*
 * Loads the blacklist and removes members from it, passing each result to the EntityView. Both
 * requests send the id from BaseApp's model as memberId, wrapped as JSON in the one "parameter"
 * value by GeneralUtil.encryptParams. A successful removal shows a toast and then calls
 * heiMingDanList again, so the view receives the updated list.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.HeiMingDanListBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;

/**
 * The blacklist of the id in BaseApp's model (User/blackList), and removing a member from it
 * (Video/videoOperate type 18, as ChatSettingActivity unblocks).
 */
public class HeiMingDanListPresenter extends BasePresenter<EntityView<HeiMingDanListBean>> {

    public void heiMingDanList(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        HttpUtils.heiMingDanList(new SubscriberRes<HeiMingDanListBean>(rootView) {
            @Override
            public void onSuccess(HeiMingDanListBean bean) {
                view.model(bean);
            }
        }, params);
    }

    /**
     * rootView is final because the success callback reuses it for the reload.
     */
    public void yiChu(final View rootView, String memberIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("type", "18");
        // memberIds is sent as given and names the members to remove, next to memberId for the
        // list being edited.
        map.put("memberIds", memberIds);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        HttpUtils.jieChuLahei(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object model) {
                view.toast("移除成功");
                heiMingDanList(rootView);
            }
        }, params);
    }
}
