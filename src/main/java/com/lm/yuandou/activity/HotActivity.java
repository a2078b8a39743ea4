/*
 * Recharge screen: it loads a grid of price options, lets the user pick one or enter a custom
 * whole amount, then requests payment through WeChat or Alipay. initAllMembersView asks the
 * presenter for the list, and model() installs it with an extra custom entry appended last. Item
 * clicks track one selection and update the count and total labels. The confirm click sends the
 * selected price, the is_zfb channel and mVideoId to hotPay. success() then starts either the
 * Alipay SDK on a worker thread, which reports back through mHandler, or a WeChat PayReq.
 */
package com.lm.yuandou.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.HotAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.HotBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.pay.AuthResult;
import com.lm.yuandou.pay.PayResult;
import com.lm.yuandou.presenter.HotPresenter;
import com.lm.yuandou.view.PayView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 热点
 */

public class HotActivity extends ToolBarColorActivity<HotPresenter> implements PayView<List<HotBean>> ,BaseQuickAdapter.OnItemClickListener{
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * Stays null until model() runs, and the confirm handler checks for this before reading the
     * options.
     */
    private HotAdapter mAdapter;
    private String mVideoId;
    @Bind(R.id.ll_wx)
    LinearLayout mLlWx;
    @Bind(R.id.ll_zfb)
    LinearLayout mLlZfb;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_total)
    TextView tv_total;
    /**
     * Shared by the two row click handlers, which set it, and the confirm handler, which turns it
     * into a pay type of 1 for Alipay or 2 for WeChat.
     */
    private boolean is_zfb = false;//false微信true支付宝
    private boolean is_press = true;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The launching Intent must carry extras. If videoId is missing, mVideoId is null and
        // confirm never starts a payment.
        mVideoId = getIntent().getExtras().getString("videoId");
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mRecycleView.setLayoutManager(layoutManager);
        // The list arrives later through model(), so mAdapter is null until then.
        presenter.hot(rootView);

        // The weibizhifubao2 drawable marks the chosen channel. Since is_zfb starts false, WeChat
        // is highlighted at first.
        if (is_zfb) {
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
        } else {
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
        }
    }

    @Override
    public HotPresenter createPresenter() {
        return new HotPresenter(getContext());
    }

    @Override
    public void success(PayBean data) {
        // A non-empty alipay order string selects Alipay; otherwise the response is read as WeChat
        // parameters.
        if (!TextUtils.isEmpty(data.alipay)) {
            // payV2 runs off the UI thread. Its result map is handed back as an SDK_PAY_FLAG
            // message so that mHandler can show the outcome on the UI thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(HotActivity.this);
                    Map<String, String> result = alipay.payV2(data.alipay, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            PayBean.WxInfo info = data.weixin;
            PayReq req = new PayReq();
            req.appId = info.appid;
            req.partnerId = info.partnerid;
            req.prepayId = info.prepayid;
            req.packageValue = info.packages;
            req.nonceStr = info.noncestr;
            // PayReq expects a string timestamp, so the numeric field is concatenated with an
            // empty string.
            req.timeStamp =  info.timestamp + "";
            req.sign = info.sign;
            BaseApp.api.sendReq(req);
            // The screen closes right after handing the request to the WeChat API. It does not
            // wait for the payment result.
            finish();
        }
    }

    @Override
    public void model(List<HotBean> data) {
        // The appended entry is labelled 自定义 and is always last, and onItemClick relies on this
        // position to open the amount dialog.
        HotBean bean = new HotBean();
        bean.price = "自定义";
        data.add(bean);
        mAdapter = new HotAdapter(getContext(), data);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hot;
    }

    @Override
    protected String provideTitle() {
        return "充值";
    }

    @OnClick({R.id.bt_ok, R.id.ll_wx, R.id.ll_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                if (mAdapter == null) {
                    break;
                }
                // Only the first selected item counts. The loop returns after it whether or not a
                // payment was requested.
                for (HotBean item : mAdapter.getData()) {
                    if (item.is_select) {
                        // A custom entry whose price is still the placeholder label is skipped.
                        // Once the dialog stores a number in it, that entry is paid like any
                        // other.
                        if (!TextUtils.isEmpty(mVideoId) && !"自定义".equals(item.price)) {
                            presenter.hotPay(rootView, item.price, is_zfb?1:2, mVideoId);
                        }
                        return;
                    }
                }
                break;
                case R.id.ll_wx:
                    is_zfb = false;
                    mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                    mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                    break;
                case R.id.ll_zfb:
                    is_zfb = true;
                    mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                    mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                    break;
            }
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * A Handler built without a Looper binds to the thread that runs this field initializer, the
     * activity's main thread, so handleMessage can touch views and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success. On failure it stays open so the user
                        // can retry.
                        finishActivity();
                    } else {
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
                        Toast.makeText(getContext(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection is exclusive: every item is cleared before the clicked one is marked, and
        // notifyDataSetChanged redraws the whole grid.
        List<HotBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).is_select = false;
        }
        data.get(position).is_select = true;
        // For the custom entry before any amount is entered, the total reads 合计：¥ 自定义.
        tv_num.setText(data.get(position).plays);
        tv_total.setText("合计：¥ "+data.get(position).price);
        adapter.notifyDataSetChanged();
        // The last position is the custom entry that model() appended.
        if (position == data.size() - 1) {
            AnyLayer.with(this)
                    .contentView(R.layout.pop_input_money)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            String money = ((EditText)anyLayer.getView(R.id.et_money)).getText().toString().trim();
                            if (TextUtils.isEmpty(money)) {
                                toast("金额不能为空");
                                return;
                            }
                            // parseInt doubles as validation. Non-numeric text, decimals and
                            // values beyond int range all throw NumberFormatException and show the
                            // whole-number prompt.
                            try {
                                Integer.parseInt(money);
                            } catch (NumberFormatException e) {
                                toast("请输入整数金额");
                                return;
                            }
                            // The typed amount overwrites the placeholder price, so the confirm
                            // handler will now accept this entry.
                            data.get(position).price = money;
                            if (!TextUtils.isEmpty(money)) {
                                int p = Integer.parseInt(money);
                                // The count is the amount times 50. For input 20, tv_num shows
                                // 1000 and tv_total shows 合计：¥ 20.
                                tv_num.setText(p*50 + "");
                                tv_total.setText("合计：¥ "+p);
                            }
                            adapter.notifyDataSetChanged();
                            anyLayer.dismiss();
                        }
                    })
                    .show();
        }


    }
}
