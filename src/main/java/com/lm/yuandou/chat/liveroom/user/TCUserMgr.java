package com.lm.yuandou.chat.liveroom.user;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.chat.liveroom.common.net.TCHTTPMgr;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.json.JSONObject;

/**
 * The live-room / IM account of the user: registers it, logs it in to IM with the token's talk_sign and keeps
 * who is logged in. Callbacks come on the main thread.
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
     * Makes the account. One that exists with the same password counts as made. 610: the user name is not 4-24
     * letters or digits; 611: the password is not 6-16 characters; 612: the user exists with another password.
     */
    public void register(String userId, String password, TCHTTPMgr.Callback callback) {
        if (userId == null || !userId.matches("[A-Za-z0-9]{4,24}")) {
            answer(callback, 610, "用户名格式错误");
        } else if (password == null || password.length() < 6 || password.length() > 16) {
            answer(callback, 611, "密码格式错误");
        } else if (!TIMManager.getInstance().addAccount(userId, password)) {
            answer(callback, 612, "用户已存在");
        } else {
            answer(callback, 0, null);
        }
    }

    /** Checks the password and logs in to IM with token.talk_sign; keeps the user's id, nickname and avatar. */
    public void login(final String userId, String password, final TokenBean token, final TCHTTPMgr.Callback callback) {
        if (!TIMManager.getInstance().checkPassword(userId, password)) {
            answer(callback, 620, "用户名或密码错误");
            return;
        }
        String sig = token == null ? null : token.talk_sign;
        TIMManager.getInstance().login(userId, sig, new TIMCallBack() {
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

    private static void answer(final TCHTTPMgr.Callback callback, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess(new JSONObject());
                } else {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
