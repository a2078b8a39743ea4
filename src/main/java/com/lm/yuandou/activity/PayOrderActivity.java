/*
 * Pays for a confirmed order. initAllMembersView reads the serialized ConfirmBean, a description
 * and the total from the Intent, and WeChat is selected until the user picks Alipay. Pressing
 * bt_ok places the order through ConfirmPresenter. success stores the returned PayBean in mPay and
 * then either runs Alipay's PayTask on a worker thread, reporting through mHandler, or sends a
 * WeChat PayReq. is_press blocks further presses until a result or fail arrives. Once mPay is set,
 * later presses pay that same order and the payment method can no longer be switched.
 */
package com.lm.yuandou.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ConfirmBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.pay.PayResult;
import com.lm.yuandou.presenter.ConfirmPresenter;
import com.lm.yuandou.view.PayView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * 订单支付：选择微信或支付宝，下单后调起支付
 */
public class PayOrderActivity extends ToolBarColorActivity<ConfirmPresenter> implements PayView<ConfirmBean> {
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.ll_wx)
    LinearLayout mLlWx;
    @Bind(R.id.ll_zfb)
    LinearLayout mLlZfb;

    /**
     * The what value that marks Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private ConfirmBean mBean;
    private String mDes;
    /**
     * false selects WeChat, which is the default; true selects Alipay.
     */
    private boolean is_zfb = false;
    /** 下单或支付宝支付发出后到有结果前不再响应支付按钮 */
    private boolean is_press = true;
    /** 已下的单：再次支付时付这一单，不再下单 */
    private PayBean mPay;

    @Override
    protected String provideTitle() {
        return "订单支付";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public ConfirmPresenter createPresenter() {
        return new ConfirmPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Bundle bundle = getIntent().getExtras();
        mBean = (ConfirmBean) bundle.getSerializable("bean");
        mDes = bundle.getString("des");
        mTvName.setText(mBean.product_name + " " + mBean.specs_name + " ×" + mBean.num);
        // getDouble returns 0.0 if "total" is missing, so the label would read ¥0.0.
        mTvTotal.setText("实付款：¥" + bundle.getDouble("total"));
        showMethod();
    }

    private void showMethod() {
        // The two layouts always get opposite drawables; e.g. with is_zfb false, ll_wx gets
        // weibizhifubao2 and ll_zfb gets weibizhifubao.
        mLlWx.setBackground(getResources().getDrawable(is_zfb ? R.drawable.weibizhifubao : R.drawable.weibizhifubao2));
        mLlZfb.setBackground(getResources().getDrawable(is_zfb ? R.drawable.weibizhifubao2 : R.drawable.weibizhifubao));
    }

    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
            case R.id.ll_zfb:
                // 已下单：付款方式随订单，不再更改
                if (mPay == null) {
                    is_zfb = view.getId() == R.id.ll_zfb;
                    showMethod();
                }
                break;
            case R.id.bt_ok:
                if (is_press) {
                    is_press = false;
                    if (mPay != null) {
                        // Replays the stored payment data instead of placing a second order.
                        success(mPay);
                    } else {
                        // The method code sent here is 1 for Alipay and 2 for WeChat.
                        presenter.payOrder(rootView, mBean, mDes, is_zfb ? 1 : 2);
                    }
                }
                break;
        }
    }

    @Override
    public void model(ConfirmBean data) {
    }

    @Override
    public void success(PayBean data) {
        mPay = data;
        // A non-empty alipay string selects Alipay; otherwise the WeChat data in data.weixin is
        // used.
        if (!TextUtils.isEmpty(data.alipay)) {
            // 支付宝支付：payV2 会阻塞，放在子线程，结果经 mHandler 回到主线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayOrderActivity.this);
                    // payV2 blocks until the Alipay flow ends, and true asks the SDK to show its
                    // loading indicator.
                    Map<String, String> result = alipay.payV2(data.alipay, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // mHandler is created with the no-argument Handler constructor while the
                    // activity is constructed on the main thread, so handleMessage runs there and
                    // can touch views.
                    mHandler.sendMessage(msg);
                }
            }).start();
        } else {
            PayBean.WxInfo info = data.weixin;
            PayReq req = new PayReq();
            req.appId = info.appid;
            req.partnerId = info.partnerid;
            req.prepayId = info.prepayid;
            req.packageValue = info.packages;
            req.nonceStr = info.noncestr;
            // Concatenating with "" turns the timestamp into the String that PayReq expects.
            req.timeStamp = info.timestamp + "";
            req.sign = info.sign;
            BaseApp.api.sendReq(req);
            // No WeChat result comes back to this class, so the button is enabled again as soon as
            // the request is sent.
            is_press = true;
        }
    }

    @Override
    public void fail() {
        // Re-enables the pay button for a retry; mPay is left unchanged.
        is_press = true;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // Enabled again for any Alipay result, so a failed payment can be retried on the
                // same order.
                is_press = true;
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 为 9000 代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    finishActivity();
                } else {
                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
