/*
 * Shows a page in a JavaScript-enabled BridgeWebView, taking the toolbar title and the URL from
 * the launching intent's extras. provideTitle stores the URL and initAllMembersView loads it, so
 * provideTitle must run first or a null URL is loaded. Bridge messages that reach the default
 * handler appear as toasts.
 */
package com.lm.yuandou.web;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;

public class WebViewActivity extends ToolBarColorActivity {
    @Bind(R.id.web_view)
    BridgeWebView mWebView;
    private String mUrl;

    @Override
    protected String provideTitle() {
        // getExtras returns null when the intent carries no extras, so the launcher must supply
        // both the "title" and "url" keys.
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        mUrl = extras.getString("url");
        return title;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mUrl);
        mWebView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the message data is toasted. The CallBackFunction is never invoked, so no
                // reply is sent back to the page.
                toast(data);
            }
        });
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
