package com.lm.yuandou.chat.liveroom.common.net;

import org.json.JSONObject;

/**
 * The live-room account requests' answer type, used by TCUserMgr.
 */
public class TCHTTPMgr {

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
