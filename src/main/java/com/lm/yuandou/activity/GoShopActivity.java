/*
 * Shows the shop-opening web page in a JavaScript bridge web view and toasts any message the page
 * sends to the default handler. The confirm button opens PayShopActivity and closes this screen.
 */
package com.lm.yuandou.activity;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.presenter.MyPresenter;

//开店
public class GoShopActivity extends ToolBarColorActivity<MyPresenter> {

    @Bind(R.id.web_view)
    BridgeWebView mWebView;
    private MyBean mBean;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        WebSettings settings = mWebView.getSettings();
        // The bridge's page-side scripts need JavaScript, and the annotation silences the lint
        // warning about turning it on.
        settings.setJavaScriptEnabled(true);
        mWebView.loadUrl("https://shop.example/api.php/Detail/kaidian");

        // Page messages with no named handler arrive here. Their raw data is shown as a toast and
        // function is never called, so the page gets no reply.
        mWebView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                toast(data);
            }

        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_go_shop;
    }

    @Override
    protected String provideTitle() {
        return "我要开店";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }


    @OnClick(R.id.bt_ok)
    public void onViewClicked() {
        // Calling finish right after the start keeps this page out of the back stack, so going
        // back from payment skips it.
        startActivity(PayShopActivity.class);
        finish();
    }
}
