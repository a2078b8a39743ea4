/*
 * Looks up the web_view view in the given source, assigns it to WebViewActivity's mWebView field,
 * and clears that field again on unbind.
 */
package com.lm.yuandou.web;

import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lm.yuandou.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if R.id.web_view is absent.
        // castView then casts the found view to BridgeWebView.
        target.mWebView = (BridgeWebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the field drops the activity's reference to the bound view.
        target.mWebView = null;
    }
}
