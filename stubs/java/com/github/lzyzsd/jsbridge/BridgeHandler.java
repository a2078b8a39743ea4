/**
 * Stand-in for JsBridge (com.github.lzyzsd:jsbridge 1.0), not served here: handles a message sent by the page.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
