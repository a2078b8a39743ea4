/*
 * Lets the user pay a fee with WeChat, Alipay or yuandou, chosen with three checkboxes that keep
 * at most one option checked. The price and notes come from an IsKaiBean in the launch extras.
 * Confirm asks PayHostlPresenter to pay with a method code. hostlPay, the HostlView callback, then
 * starts an Alipay payment on a worker thread or sends a WeChat pay request. When no online
 * payment is needed, it treats the payment as done and opens Cast2Activity. Alipay results come
 * back through mHandler on the main thread, where a success posts "ok" on the default EventBus and
 * closes the screen.
 */
package com.lm.yuandou.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ConfirmBean;
import com.lm.yuandou.bean.HostlBean;
import com.lm.yuandou.bean.IsKaiBean;
import com.lm.yuandou.pay.AuthResult;
import com.lm.yuandou.pay.PayResult;
import com.lm.yuandou.presenter.PayHostlPresenter;
import com.lm.yuandou.view.HostlView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayHostlActivity extends ToolBarColorActivity<PayHostlPresenter> implements HostlView<HostlBean> {
    @Bind(R.id.cb_wx)
    CheckBox mCbWx;
    @Bind(R.id.cb_zfb)
    CheckBox mCbZfb;
    @Bind(R.id.cb_yuandou)
    CheckBox mCbYuanDou;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    private String mDes;
    /**
     * Starting choices, all false, are applied to the checkboxes during setup. Afterwards each
     * flag holds its box's state after that box's last click. bt_ok reads the boxes, not these
     * flags.
     */
    private boolean is_wx = false;
    private boolean is_zfb = false;
    private boolean is_dou = false;
    /**
     * Message codes that tell mHandler whether msg.obj holds a payment result or an authorization
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private IsKaiBean kaiBean;
    private ConfirmBean mBean;
    @Bind(R.id.tv_pay_des)
    TextView tvPayDes;
    @Bind(R.id.tv_dou)
    TextView tvDou;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅供参考，不能作为最终支付结果为准，避免以讹传讹！
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // On "9000" the string "ok" is posted to subscribers before the toast, and
                    // then the screen finishes. Every other status only shows a failure toast and
                    // keeps the screen open for another try.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post("ok");
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        finishActivity();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getContext(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    double total;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The extras must carry a serializable IsKaiBean under "IsKaiBean1". A missing bundle or
        // entry fails on the following lines.
        Bundle bundle = getIntent().getExtras();
        kaiBean = (IsKaiBean) bundle.getSerializable("IsKaiBean1");
        tvPayDes.setText(kaiBean.getIs_kai_note());
        // The price and yuandou price strings are shown exactly as the bean holds them.
        mTvMoney.setText(kaiBean.getIs_kai_price());
        tvDou.setText(kaiBean.getBeans_price());
        // Applies the initial flags, so the screen opens with no method checked.
        mCbWx.setChecked(is_wx);
        mCbZfb.setChecked(is_zfb);
        mCbYuanDou.setChecked(is_dou);
    }

    @Override
    public PayHostlPresenter createPresenter() {
        return new PayHostlPresenter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "认证主播";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hostl_pay;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(HostlBean data) {

    }

    @OnClick({R.id.cb_wx, R.id.cb_zfb, R.id.cb_yuandou, R.id.bt_ok})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.cb_wx:
                // The CheckBox has already toggled itself on the tap; each flag follows its box.
                // Clearing the other two keeps at most one method checked.
                is_wx = mCbWx.isChecked();
                mCbWx.setChecked(is_wx);
                mCbZfb.setChecked(false);
                mCbYuanDou.setChecked(false);
                break;
            case R.id.cb_zfb:
                is_zfb = mCbZfb.isChecked();
                mCbZfb.setChecked(is_zfb);
                mCbWx.setChecked(false);
                mCbYuanDou.setChecked(false);
                break;
            case R.id.cb_yuandou:
                is_dou = mCbYuanDou.isChecked();
                mCbYuanDou.setChecked(is_dou);
                mCbZfb.setChecked(false);
                mCbWx.setChecked(false);
                break;
            // Sends the first checked box in this order: mCbWx as 2, mCbZfb as 1, mCbYuanDou as 3.
            // With none checked, nothing is sent and no message appears.
            case R.id.bt_ok:
                if (mCbWx.isChecked()) {
                    presenter.pay(rootView, 2);
                } else if (mCbZfb.isChecked()) {
                    presenter.pay(rootView, 1);
                } else if (mCbYuanDou.isChecked()) {
                    presenter.pay(rootView, 3);
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void hostlPay(HostlBean data) {
        // Only need_online_pay equal to 1 leads to an external payment. Any other value is treated
        // as already paid.
        if (data.getNeed_online_pay() == 1) {
            // A non-empty Alipay order string selects Alipay. Otherwise the WeChat fields are
            // used, so the response must carry one or the other.
            if (!TextUtils.isEmpty(data.getAlipay())) {
                {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, so it runs off the main
                            // thread. Its result map is handed to mHandler under SDK_PAY_FLAG.
                            PayTask alipay = new PayTask(PayHostlActivity.this);
                            Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();


                }

            } else {
                // The WeChat request is filled field by field from the response's WeixinBean.
                HostlBean.WeixinBean bean = data.getWeixin();
                PayReq request = new PayReq();
                request.appId = bean.getAppid();
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.packageValue = bean.getPackageX();

                request.nonceStr = bean.getNoncestr();
                // PayReq holds the timestamp as a String, so the numeric value is turned into text
                // by concatenation.
                request.timeStamp = bean.getTimestamp() + "";
                request.sign = bean.getSign();
                // Hands the request to WeChat through the API object on BaseApp, and the screen
                // closes at once. Unlike the Alipay path, this activity receives no result for it.
                BaseApp.api.sendReq(request);
                finish();
            }
        } else {

            // With no online payment, success is shown at once, and Cast2Activity opens before
            // this screen closes.
            toast("支付成功");
            startActivity(Cast2Activity.class);
            finishActivity();
        }
    }

}
