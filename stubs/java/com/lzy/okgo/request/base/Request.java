/** Stand-in for OkGo (com.lzy.net:okgo), not served here: a request sent through OkHttp 3 off the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

/**
 * Posts only onSuccess or onError to the main thread, where OkGo also calls onStart and onFinish.
 * It offers none of OkGo's headers, cache modes, or upload and download progress.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
        }
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request; the callback hears onSuccess or onError on the main thread. "? extends T" lets a call
     * without a type witness (T inferred as Object) take a StringCallback or FileCallback.
     */
    public void execute(Callback<? extends T> callback) {
        enqueue(callback);
    }

    private <V> void enqueue(final Callback<V> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            delivery.post(() -> callback.onError(Response.<V>error(false, null, null, e)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                delivery.post(() -> callback.onError(Response.<V>error(false, call, null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<V> result;
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    result = Response.success(false, callback.convertResponse(raw), call, raw);
                } catch (Throwable e) {
                    result = Response.error(false, call, raw, e);
                } finally {
                    raw.close();
                }
                final Response<V> response = result;
                if (response.getException() == null) {
                    delivery.post(() -> callback.onSuccess(response));
                } else {
                    delivery.post(() -> callback.onError(response));
                }
            }
        });
    }
}
