/*
 * Builds a map of memberId plus whichever of sign and spread_id is non-empty, encrypts it with
 * GeneralUtil.encryptParams, wraps the result with ToolsUtils.getBody under "parameter" and sends
 * it through HttpUtils.change. The setters must be called before change, and the loading indicator
 * is shown before the call and hidden on success, completeDialog and error.
 */
package com.lm.yuandou.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.ToolsUtils;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改简介、填写邀请码：只发送设置过的一项，经 User/changeInfo 修改后把新资料交给 view.model。
 */
public class ChangePresenter extends BasePresenter<EntityView<MyBean>> {

    private Context context;
    /**
     * sign and spread_id stay set between calls, so a value given once is sent again by later
     * change calls until it is set to null or empty.
     */
    private String sign;
    private String spread_id;

    public ChangePresenter(Context context) {
        this.context = context;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSpread_id(String spread_id) {
        this.spread_id = spread_id;
    }

    /**
     * 修改个人资料
     *
     * @param view
     */
    public void change(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        if (!TextUtils.isEmpty(sign)) {
            map.put("sign", sign);
        }
        if (!TextUtils.isEmpty(spread_id)) {
            map.put("spread_id", spread_id);
        }
        String parameter = GeneralUtil.encryptParams(map);
        Map params = new HashMap<>();
        params.put("parameter", ToolsUtils.getBody(parameter));
        this.view.showLoading();
        HttpUtils.change(new SubscriberRes<MyBean>(view) {
            @Override
            public void onSuccess(MyBean bean) {
                // The parameter named view is an android View and hides the presenter field inside
                // this method, hence ChangePresenter.this.view.
                ChangePresenter.this.view.hideLoading();
                ChangePresenter.this.view.model(bean);
            }

            @Override
            public void completeDialog() {
                ChangePresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ChangePresenter.this.view.hideLoading();
            }
        }, params);
    }
}
