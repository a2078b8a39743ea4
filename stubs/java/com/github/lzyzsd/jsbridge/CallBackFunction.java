/**
 * Stand-in for JsBridge (com.github.lzyzsd:jsbridge 1.0), not served here: the answer channel of a bridge message.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
