/** Stand-in for OkGo (com.lzy.net:okgo), not served here: what a request reports to. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Turns the raw answer into the body; runs on the request's background thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread: an IO failure, a non-2xx answer, or a failed conversion. */
    void onError(Response<T> response);
}
