package com.lm.yuandou.chat.liveroom.user;

import android.text.TextUtils;

import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.chat.liveroom.common.net.TCHTTPMgr;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The live-room / IM account of the user: registers it and logs it in on the live-room account server (TCHTTPMgr),
 * logs the member in to IM with the token's talk_sign and keeps who is logged in. Callbacks come on the main thread.
 */
public class TCUserMgr {

    private static final TCUserMgr INSTANCE = new TCUserMgr();

    private String userId = "";
    private String nickname = "";
    private String avatar = "";

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the account on the live-room account server; one that exists with the same password counts as made.
     * 610: the user name is not 4-24 letters or digits; 611: the password is not 6-16 characters; 612: the user
     * exists with another password.
     */
    public void register(String userId, String password, TCHTTPMgr.Callback callback) {
        TCHTTPMgr.getInstance().request("register", account(userId, password), callback);
    }

    /**
     * Logs in to the account server, then to IM as the member (token.data.memberId, the id the chat screens name
     * their peer by) with token.talk_sign; keeps the user's id, nickname and avatar.
     */
    public void login(final String userId, String password, final TokenBean token, final TCHTTPMgr.Callback callback) {
        TCHTTPMgr.getInstance().request("login", account(userId, password), new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                imLogin(userId, token, callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    private void imLogin(final String userId, final TokenBean token, final TCHTTPMgr.Callback callback) {
        String sig = token == null ? null : token.talk_sign;
        String member = token == null || token.data == null ? null : token.data.memberId;
        TIMManager.getInstance().login(member, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onFailure(code, desc);
            }

            @Override
            public void onSuccess() {
                TCUserMgr.this.userId = userId;
                nickname = token.data == null || TextUtils.isEmpty(token.data.nickName) ? "" : token.data.nickName;
                avatar = token.data == null || TextUtils.isEmpty(token.data.image_head) ? "" : token.data.image_head;
                callback.onSuccess(new JSONObject());
            }
        });
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    private static Map<String, String> account(String userId, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("password", password);
        return params;
    }
}
