/*
 * Lets a user pay the store-opening fee. initAllMembersView syncs the two boxes with is_zfb and
 * calls presenter.about, and success writes the returned store_price into mTvMoney. onViewClicked
 * keeps exactly one method box checked and, on bt_ok, asks the presenter for a payment order.
 * model receives that order and takes one of two paths: it runs the Alipay SDK on a worker thread,
 * whose result mHandler reports on the main thread, or it hands a WeChat request to BaseApp.api
 * and closes the page.
 */
package com.lm.yuandou.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.AboutBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.pay.PayResult;
import com.lm.yuandou.presenter.OpenPresenter;
import com.lm.yuandou.view.OpenView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * 开通店铺：显示开店费用（User/about 的 store_price），选择微信或支付宝后支付。
 */
public class PayShopActivity extends ToolBarColorActivity<OpenPresenter> implements OpenView<PayBean> {
    /**
     * The what code ties a Message posted from the Alipay thread to handleMessage; messages with
     * any other code are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.cb_wx)
    CheckBox mCbWx;
    @Bind(R.id.cb_zfb)
    CheckBox mCbZfb;
    /**
     * false 微信，true 支付宝；默认微信
     */
    private boolean is_zfb = false;

    /**
     * The handler is created with the activity on the main thread, so handleMessage runs there and
     * can show toasts and finish the page.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 9000 is the only paid answer; the store opens once the server has the payment.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    finishActivity();
                } else {
                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_shop;
    }

    @Override
    protected String provideTitle() {
        return "开通店铺";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OpenPresenter createPresenter() {
        return new OpenPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Both boxes are set from the one flag, so the screen starts in the same state that
        // onViewClicked would produce, with WeChat checked.
        mCbWx.setChecked(!is_zfb);
        mCbZfb.setChecked(is_zfb);
        presenter.about(rootView);
    }

    @OnClick({R.id.cb_wx, R.id.cb_zfb, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_wx:
                is_zfb = false;
                // A CheckBox toggles itself before its click listener runs, so tapping the already
                // checked cb_wx unchecks it; setting both boxes here checks it again and keeps
                // exactly one checked.
                mCbWx.setChecked(true);
                mCbZfb.setChecked(false);
                break;
            case R.id.cb_zfb:
                is_zfb = true;
                mCbWx.setChecked(false);
                mCbZfb.setChecked(true);
                break;
            case R.id.bt_ok:
                // pay_method 1 支付宝，2 微信
                presenter.pay(rootView, is_zfb ? 1 : 2);
                break;
        }
    }

    @Override
    public void success(AboutBean data) {
        mTvMoney.setText("¥" + data.store_price);
    }

    @Override
    public void model(final PayBean data) {
        // A non-empty alipay order string picks Alipay; otherwise the weixin fields are used.
        if (!TextUtils.isEmpty(data.alipay)) {
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts the
            // result to mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayShopActivity.this);
                    // true asks the SDK to show its own loading view; the returned map is what
                    // PayResult parses in mHandler.
                    Map<String, String> result = alipay.payV2(data.alipay, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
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
            // PayReq takes the timestamp as text, so the number is converted, e.g. 1500 becomes
            // "1500".
            req.timeStamp = info.timestamp + "";
            req.sign = info.sign;
            BaseApp.api.sendReq(req);
            // The page closes right after the request is handed to WeChat, without waiting here
            // for any result.
            finish();
        }
    }
}
