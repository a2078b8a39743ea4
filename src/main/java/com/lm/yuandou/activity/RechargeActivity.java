/*
 * Recharge screen: the user picks an amount from a three-column grid, or types a custom one, picks
 * WeChat (the default) or Alipay, then confirms. The presenter loads the amount list into model
 * and sends the pay request. success either runs an Alipay task on a worker thread, whose result
 * returns through mHandler, or sends a WeChat pay request. The is_press flag is cleared on confirm
 * and set again by success, by fail, or when no amount is selected, so only one request is pending
 * at a time.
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
import com.lm.yuandou.adapter.RechargeAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.bean.Recharge;
import com.lm.yuandou.bean.RechargeBean;
import com.lm.yuandou.pay.AuthResult;
import com.lm.yuandou.pay.PayResult;
import com.lm.yuandou.presenter.RechargePresenter;
import com.lm.yuandou.view.PayView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class RechargeActivity extends ToolBarColorActivity<RechargePresenter> implements PayView<RechargeBean>, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.ll_wx)
    LinearLayout mLlWx;
    @Bind(R.id.ll_zfb)
    LinearLayout mLlZfb;
    @Bind(R.id.tv_weibi)
    TextView tv_weibi;
    /**
     * Created in model once the list arrives. Until then it is null, and the confirm button does
     * nothing.
     */
    private RechargeAdapter mAdapter;
    /**
     * Selected payment method: true means Alipay (pay type 1), false means WeChat (pay type 2).
     */
    private boolean is_zfb=false;
    /**
     * True when a new pay request may be sent.
     */
    private boolean is_press =true;

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "充值";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Current balance text, passed by the caller under the "weibi" key.
        String weibi=getIntent().getExtras().getString("weibi");
        tv_weibi.setText(weibi);
        GridLayoutManager mManager = new GridLayoutManager(getContext(), 3);
        mRecycleView.setLayoutManager(mManager);
        // Asks the presenter for the amount list, which arrives later in model.
        presenter.recharge(rootView);
        // The weibizhifubao2 background marks the selected row. Because is_zfb starts false,
        // WeChat is shown as selected.
        if (is_zfb) {
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
        }else{
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
        }
    }

    @Override
    public void success(PayBean data) {
        // Re-enables the confirm button as soon as the server answers.
        is_press=true;
        // A non-empty alipay order string selects Alipay; otherwise the weixin fields are used to
        // build a WeChat request.
        if (!TextUtils.isEmpty(data.alipay)) {
            // 支付宝支付
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // payV2 blocks until the user finishes in the Alipay UI, which is why it runs
                    // on payThread rather than the main thread.
                    Map<String, String> result = alipay.payV2(data.alipay, true);
                    Log.i("msp", result.toString());
                    // The result map is handed to mHandler so that the toast and finishActivity
                    // run on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            PayBean.WxInfo info = data.weixin;
            PayReq req = new PayReq();
            req.appId = info.appid;
            req.partnerId = info.partnerid;
            req.prepayId = info.prepayid;
            req.packageValue = info.packages;
            req.nonceStr = info.noncestr;
            // timestamp is turned into text by concatenation because PayReq.timeStamp is a String.
            req.timeStamp = info.timestamp + "";
            req.sign = info.sign;
            BaseApp.api.sendReq(req);
        }
    }

    @Override
    public void fail() {
        // Re-enables confirm so the user can retry.
        is_press=true;
    }

    @Override
    public void model(RechargeBean bean) {
        // Appends a custom-amount entry with price "0" as the last item. onItemClick relies on its
        // being last to open the input dialog.
        Recharge recharge = new Recharge();
        recharge.price = "0";
        recharge.num = "自定义";
        bean.list.add(recharge);
        mAdapter = new RechargeAdapter(getContext(), bean.list);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created as an instance field on the main thread, so it is bound to the main looper and
     * handles results posted from payThread there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        finishActivity();
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String authStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(authStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getContext(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.bt_ok:
                // is_press is cleared before searching for a selection, so a second tap cannot
                // start another request while this one is pending.
                if (is_press && mAdapter != null) {
                    is_press=false;
                    // Sends the price of the first selected item; onItemClick keeps at most one
                    // item selected. The return leaves is_press false until success or fail resets
                    // it.
                    for (Recharge data : mAdapter.getData()) {
                        if (data.is_select) {
                            presenter.pay(rootView, data.price, is_zfb ? 1 : 2);
                            return;
                        }
                    }
                    // No item is selected, so the button is re-enabled and the user is prompted to
                    // choose an amount.
                    is_press=true;
                    ToastUtil.toastShortMessage("请选择金额");
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // Clears every selection and then marks the tapped item, so exactly one item is selected
        // after each tap.
        final List<Recharge> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).is_select = false;
        }
        data.get(position).is_select = true;
        adapter.notifyDataSetChanged();
        // The last item is the custom entry added in model, and tapping it opens a dialog to type
        // the amount.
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
                            EditText et_money = (EditText) anyLayer.getView(R.id.et_money);
                            String apply_num = et_money.getText().toString().trim();
                            // Empty input keeps the dialog open and the entry's previous price.
                            if (TextUtils.isEmpty(apply_num)) {
                                toast("金额不能为空");
                                return;
                            }
                            // The trimmed text becomes the entry's price, which bt_ok then sends
                            // unchanged.
                            data.get(position).price = apply_num;
                            adapter.notifyDataSetChanged();
                            anyLayer.dismiss();
                        }
                    }).show();
        }
    }
}
