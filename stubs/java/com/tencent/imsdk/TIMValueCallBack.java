package com.tencent.imsdk;

/**
 * Stand-in for TIMValueCallBack of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * the answer of an operation with a value, delivered on the main thread.
 */
public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
