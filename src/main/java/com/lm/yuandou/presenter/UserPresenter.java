/*
 * Fetches one member's profile and sends a typed relation change between the signed-in member and
 * other members. Each call encrypts its arguments into a single "parameter" field, posts it
 * through HttpUtils and hands the result to the ChangeView. The profile goes to model and the
 * change result goes to focus. Only the profile request shows a loading dialog, and it hides that
 * dialog on success, completion or error.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.ChangeView;

import java.util.HashMap;
import java.util.List;

public class UserPresenter extends BasePresenter<ChangeView<MyBean>> {

    private Context context;

    public UserPresenter(Context context) {
        this.context = context;
    }

    public void user(View rootView, final String memberId) {
        HashMap<String, Object> map = new HashMap<>();
        // memberId is the profile being viewed and memberIds carries the signed-in member;
        // newsChange below gives these two keys the opposite roles.
        map.put("memberId", memberId);
        map.put("memberIds", BaseApp.getModel().getIds());

        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        view.showDyDialog();
        HttpUtils.user(new SubscriberRes<MyBean>(rootView) {
            @Override
            public void onSuccess(MyBean bean) {
                view.hideDyDialog();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and then the dialog is hidden.
                super.onError(e);
                view.hideDyDialog();
            }
        }, params);
    }

    public void newsChange(View rootView, String memberIds, final int type) {
        HashMap<String, Object> map = new HashMap<>();
        // Here memberId is the signed-in member and memberIds the target, the reverse of user().
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("memberIds", memberIds);
        map.put("type", type);
        String parameter = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.newsChange(new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> list) {
                // The server's string list goes straight to the view without the type; this
                // request shows no dialog.
                view.focus(list);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, params);

    }

}
