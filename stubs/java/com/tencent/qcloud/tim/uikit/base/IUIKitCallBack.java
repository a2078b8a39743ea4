package com.tencent.qcloud.tim.uikit.base;

/**
 * Stand-in for IUIKitCallBack of TUIKit (the app's modified copy of the Tencent IM UI kit source module), not
 * served here: the answer of a UI-kit operation.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
