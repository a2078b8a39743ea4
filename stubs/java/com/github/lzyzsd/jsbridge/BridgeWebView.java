/**
 * Stand-in for JsBridge (com.github.lzyzsd:jsbridge 1.0), not served here: a WebView whose page can send messages
 * with WebViewJavascriptBridge.send(data) (a JavaScript interface); they reach the default handler on the main
 * thread. Answers through the CallBackFunction are not passed back to the page.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler mDefaultHandler;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    /** The object the page sees as WebViewJavascriptBridge. */
    public class Bridge {
        @JavascriptInterface
        public void send(final String data) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDefaultHandler != null) {
                        mDefaultHandler.handler(data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String response) {
                            }
                        });
                    }
                }
            });
        }
    }
}
