package com.lm.yuandou.events;

import com.lzy.okgo.model.Response;

/**
 * EventBus message carrying WeChat's user-info answer (JSON with openid, nickname, headimgurl)
 * after a WeChat login, for the binding screens.
 */
public class WechatEvent {

    private final Response<String> message;

    public WechatEvent(Response<String> message) {
        this.message = message;
    }

    public Response<String> getMessage() {
        return message;
    }
}
