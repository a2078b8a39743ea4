/*
 * Sends member-level requests for a TokenView and routes their results. token, my and changes
 * build the same payload: memberId encrypted with GeneralUtil.encryptParams under "parameter".
 * checkNew sends no parameters. TokenBean replies go to the view's model and the profile goes to
 * success, while changes only logs on success and gives the view nothing.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.TokenView;

import java.util.HashMap;
import java.util.List;

public class TokenPresenter extends BasePresenter<TokenView<TokenBean>> {
    private Context context;

    public TokenPresenter(Context context) {
        this.context = context;
    }

    public void token(View v) {
        HashMap<String, Object> params = new HashMap<>();
        // memberId is read from BaseApp's model when the call is made, so a change of member
        // applies to the next request.
        params.put("memberId", BaseApp.getModel().getIds());
        String s = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", s);
        HttpUtils.token(new SubscriberRes<TokenBean>(v) {
            @Override
            public void onSuccess(TokenBean response) {
                view.model(response);
            }

            // Only delegates to SubscriberRes, so error handling is whatever the base class does.
            @Override
            public void onError(Throwable e) {

                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    public void my(View v) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        String s = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", s);
        // Same request as StartPresenter.my, but here the profile arrives at view.success instead
        // of view.model.
        HttpUtils.my(new SubscriberRes<MyBean>(v) {
            @Override
            public void onSuccess(MyBean response) {
                view.success(response);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    public void checkNew(View v) {
        // A null map means no member id or other field is sent, and the TokenBean reply goes to
        // view.model just as token's does.
        HttpUtils.checkNew(new SubscriberRes<TokenBean>(v) {
            @Override
            public void onSuccess(TokenBean response) {
                view.model(response);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);

            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }

    /**
     * 启动修改
     *
     * @param v
     */
    public void changes(View v) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        String s = GeneralUtil.encryptParams(params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", s);
        // The returned list is ignored: success is only logged at error level under the tag 修改异常,
        // and failures go to SubscriberRes.onError.
        HttpUtils.changes(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> response) {
                Log.e("修改异常", "success");
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

}
