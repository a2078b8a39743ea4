package com.tencent.imsdk;

/**
 * Stand-in for TIMCallBack of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * the answer of an operation without a value, delivered on the main thread.
 */
public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
