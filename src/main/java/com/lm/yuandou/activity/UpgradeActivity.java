/*
 * Shows the upgrade fee and takes payment for it. Setup calls presenter.about, whose answer fills
 * the price and description through success(). The OK click sends the user's id and the chosen
 * payment method to presenter.upgrade, and the order comes back in model(). An Alipay order is
 * paid on a worker thread, and its result reaches mHandler on the main thread. A WeChat order is
 * passed to BaseApp.api as a PayReq.
 */
package com.lm.yuandou.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.AboutBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.pay.PayResult;
import com.lm.yuandou.presenter.PayPresenter;
import com.lm.yuandou.view.AboutView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 升级联合创始人：User/about 给出费用 tui_price，User/tuipay 下单（recordId 为本人的升级记录，
 * 即本人 memberId），支付宝或微信支付；支付成功发出 "ok"（PromotionActivity 收到后记为联合创始人）。
 */
public class UpgradeActivity extends ToolBarColorActivity<PayPresenter> implements AboutView<PayBean> {

    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_pay_des)
    TextView mTvPayDes;
    @Bind(R.id.cb_zfb)
    CheckBox mCbZfb;
    @Bind(R.id.cb_wx)
    CheckBox mCbWx;

    /**
     * Marks the message that carries an Alipay result, so handleMessage ignores any other message.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map that payV2 returned in model(), which is what makes this
                // unchecked cast hold.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    // The plain string "ok" is posted before this screen finishes, so subscribers
                    // still receive it after the screen closes.
                    EventBus.getDefault().post("ok");
                    toast("支付成功");
                    finishActivity();
                } else {
                    toast("支付失败");
                }
            }
        }
    };

    @Override
    protected String provideTitle() {
        return "升级联合创始人";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.about(rootView);
    }

    @OnClick({R.id.cb_zfb, R.id.cb_wx, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_zfb:
                // Unchecking the other box leaves at most one method selected. Clicking a box can
                // also clear it, so both boxes may end up unchecked; the OK branch below handles
                // that.
                mCbWx.setChecked(false);
                break;
            case R.id.cb_wx:
                mCbZfb.setChecked(false);
                break;
            case R.id.bt_ok:
                // 1 支付宝，2 微信
                if (mCbZfb.isChecked()) {
                    presenter.upgrade(rootView, BaseApp.getModel().getIds(), 1);
                } else if (mCbWx.isChecked()) {
                    presenter.upgrade(rootView, BaseApp.getModel().getIds(), 2);
                } else {
                    toast("请选择支付方式");
                }
                break;
        }
    }

    @Override
    public void success(AboutBean data) {
        // The fee is shown exactly as the server sent it, with no formatting.
        mTvMoney.setText(data.tui_price);
        mTvPayDes.setText(data.product_name);
    }

    @Override
    public void model(PayBean data) {
        // A non-empty alipay string wins. The weixin block is used only when alipay is null or
        // empty.
        if (!TextUtils.isEmpty(data.alipay)) {
            // payV2 会一直等到支付结束，放在子线程里
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Created with the activity so the payment screen can be shown on top of it.
                    // payV2 blocks this worker thread until the user finishes.
                    PayTask alipay = new PayTask(UpgradeActivity.this);
                    Map<String, String> result = alipay.payV2(data.alipay, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }).start();
        } else if (data.weixin != null) {
            // If the client is missing, no request is sent and the user is told why.
            if (!BaseApp.api.isWXAppInstalled()) {
                toast("您还未安装微信客户端");
                return;
            }
            PayReq req = new PayReq();
            req.appId = data.weixin.appid;
            req.partnerId = data.weixin.partnerid;
            req.prepayId = data.weixin.prepayid;
            // The bean's packages field fills PayReq.packageValue, and the numeric timestamp is
            // turned into the string PayReq expects.
            req.packageValue = data.weixin.packages;
            req.nonceStr = data.weixin.noncestr;
            req.timeStamp = data.weixin.timestamp + "";
            req.sign = data.weixin.sign;
            BaseApp.api.sendReq(req);
        }
    }
}
