/*
 * Sends form POSTs through a single shared instance. request adds each param to a form body and
 * queues the call with OkHttp. The reply is parsed as JSON, and answer hands the result to the
 * main thread through a Handler. Code 200 calls onSuccess; every other code, a network failure or
 * a parse failure calls onFailure.
 */
package com.lm.yuandou.chat.liveroom.common.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The live-room account server's requests (used by TCUserMgr): a form POST to SERVER + path, answered with
 * {code, message, data}; code 200 is success. Callbacks come on the main thread.
 */
public class TCHTTPMgr {

    private static final String SERVER = "https://liveroom.example/";
    /**
     * The one instance, whose OkHttpClient and main-thread Handler serve every request.
     */
    private static final TCHTTPMgr INSTANCE = new TCHTTPMgr();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }

    public static TCHTTPMgr getInstance() {
        return INSTANCE;
    }

    public void request(String path, Map<String, String> params, final Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field rather than passed to the builder.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(SERVER + path).post(body.build()).build();
        // OkHttp runs these callbacks on its own worker thread, which is why both paths go through
        // answer instead of calling back directly.
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure becomes code -1 with a fixed message and no JSON.
                answer(callback, -1, "网络错误", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // The whole reply object is passed on, not its "data" field. A missing "code"
                    // throws JSONException and is reported as the parse error below, while a
                    // missing "message" gives an empty string.
                    answer(callback, json.getInt("code"), json.optString("message"), json);
                } catch (JSONException e) {
                    answer(callback, -1, "数据解析错误", null);
                }
            }
        });
    }

    private void answer(final Callback callback, final int code, final String msg, final JSONObject json) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only 200 counts as success; for example {"code":500,...} reaches onFailure(500,
                // message).
                if (code == 200) {
                    callback.onSuccess(json);
                } else {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
