/*
 * Receives the WeChat SDK's callbacks for this app: when a login authorization (SendAuth) comes
 * back approved, it exchanges the code for an access token and openid, then fetches the user's
 * profile and posts the raw reply on EventBus as a WechatEvent. Each intent goes through
 * BaseApp.api.handleIntent, which calls onReq or onResp. This covers the first launch and any
 * intent delivered again to the running instance. The two requests run one after the other through
 * OkGo's callbacks. The screen finishes when the chain stops: at once for a refused or other
 * response, after a failed request or an unreadable token reply, or once the profile is posted.
 */
package com.lm.yuandou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.events.WechatEvent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信回调页：微信登录（SendAuth）同意后用 code 换 access_token 和 openid，再取用户信息，
 * 以 WechatEvent 交给绑定微信的页面（WechatBindActivity / WcBindActivity）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 微信开放平台 AppSecret（占位，代码里没有给出真实的值） */
    private static final String WX_APP_SECRET = "00000000000000000000000000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest callback, since a new WeChat callback may
        // reach this same instance instead of a fresh one.
        setIntent(intent);
        BaseApp.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an approved login authorization goes on; a non-zero errCode (cancelled or denied)
        // or any response that is not a SendAuth.Resp closes the screen with nothing posted.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    /**
     * Swaps the one-time code for a token with the authorization_code grant; the request is
     * asynchronous, so this returns at once and the activity stays open until a callback finishes
     * it.
     */
    private void getAccessToken(String code) {
        HttpParams params = new HttpParams();
        params.put("appid", BaseApp.WX_APP_ID);
        params.put("secret", WX_APP_SECRET);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // getString throws JSONException when either key is missing from the reply,
                    // which sends it to the catch below and closes the screen.
                    getUserInfo(json.getString("access_token"), json.getString("openid"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finish();
            }
        });
    }

    private void getUserInfo(String accessToken, String openid) {
        HttpParams params = new HttpParams();
        params.put("access_token", accessToken);
        params.put("openid", openid);
        OkGo.<String>get("https://api.weixin.qq.com/sns/userinfo").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // 用户信息（openid、nickname、headimgurl）
                EventBus.getDefault().post(new WechatEvent(response));
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finish();
            }
        });
    }
}
