/*
 * Shows a bottom-sheet dialog for topping up a balance. It loads the recharge price options from
 * the server, lets the user pick one, choose WeChat or Alipay, and start the payment. Tapping the
 * last option opens a dialog for a custom amount. onViewCreated binds the views and calls
 * initData, which fills the list. The confirm button in onClick sends the chosen amount and
 * method, then either runs Alipay's PayTask on a worker thread or sends a WeChat PayReq. Alipay
 * results come back through mHandler; on status "9000" the user record is fetched again and its
 * wallet value is stored in the app model. All three requests encrypt their fields into one
 * "parameter" value and reuse the same mParams object.
 */
package com.lm.yuandou.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.JsonUtil.JsonUtils;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.RechargeBottomAdapter;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.bean.BaseBean;
import com.lm.yuandou.bean.MyBaseBean;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.PayBaseBean;
import com.lm.yuandou.bean.PayBean;
import com.lm.yuandou.bean.Recharge;
import com.lm.yuandou.bean.RechargeBaseBean;
import com.lm.yuandou.bean.RechargeBean;
import com.lm.yuandou.pay.AuthResult;
import com.lm.yuandou.pay.PayResult;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class RechargeBottomFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private RechargeBottomAdapter mAdapter;
    private int page=1;
    /**
     * One HttpParams object shared by every request in this class; each request clears it and puts
     * a fresh "parameter" before posting. initData and the pay handler create it if it is still
     * null.
     */
    private HttpParams mParams;
    private RecyclerView mRecyclerView;
   /**
    * The two payment tiles; clicking one sets is_zfb and gives the chosen tile the weibizhifubao2
    * background and the other the weibizhifubao background.
    */
   private LinearLayout ll_wx,ll_zfb;
   private Button bt_ok;
   /**
    * false selects WeChat and true selects Alipay; it starts as WeChat and becomes pay_method 2 or
    * 1 in the rechargePay request.
    */
   private boolean is_zfb=false;
   /**
    * Blocks repeated confirm taps: pressing confirm sets it to false, and the only place it
    * returns to true is a rechargePay response with code 200.
    */
   private boolean is_press=true;
   private TextView tv_weibi;
    /**
     * Message.what values that mHandler switches on; the Alipay pay thread posts SDK_PAY_FLAG with
     * the result map as msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses no frame and the custom bottom-sheet theme, so the layout supplies all of the
        // sheet's look.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }
    public static RechargeBottomFragment newInstance(){
        RechargeBottomFragment fragment = new RechargeBottomFragment();
        return fragment;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        // Lets a tap outside the sheet dismiss it.
        dialog.setCanceledOnTouchOutside(true);
        Window window=dialog.getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        // Stops the window from resizing or panning when the soft keyboard opens, which keeps the
        // sheet in place.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.pop_recharge_bottom,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recycle_view);
        ll_wx = view.findViewById(R.id.ll_wx);
        ll_zfb = view.findViewById(R.id.ll_zfb);
        bt_ok = view.findViewById(R.id.bt_ok);
        tv_weibi = view.findViewById(R.id.tv_weibi);
        ll_wx.setOnClickListener(this);
        ll_zfb.setOnClickListener(this);
        bt_ok.setOnClickListener(this);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        // Lays out the price options as one horizontal row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Runs after every view is found, because initData writes tv_weibi and binds the adapter
        // to mRecyclerView.
        initData();
    }
    private void initData() {
        // Shows the balance cached in the app model; it is read here when the sheet is built, and
        // the refresh after payment only updates the model.
        tv_weibi.setText(BaseApp.getModel().getQianming());
        if (mParams==null)
            mParams=new HttpParams();
        HashMap<String,Object> params=new HashMap<String,Object>();
        params.clear();
        params.put("memberId", BaseApp.getModel().getIds());
        // The map of plain fields is turned into one encrypted string and sent as the single
        // "parameter" form field.
        String encryptParams = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter",encryptParams);
        OkGo.<String>post("http://api.example/api.php/User/rechargePrice")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first as a BaseBean only to check the code,
                        // then as the typed RechargeBaseBean to reach the list.
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        if (baseBean.code==200){
                            RechargeBaseBean bean = JsonUtils.GsonToBean(response.body(), RechargeBaseBean.class);
                            if (bean.code==200){
                                RechargeBean data = bean.data;
                                // The adapter is created only when this request succeeds with code
                                // 200, so onClick relies on it already existing.
                                mAdapter = new RechargeBottomAdapter(getContext(),data.list);
                                mAdapter.bindToRecyclerView(mRecyclerView);
                                // Shows the empty layout when the server returns no options.
                                mAdapter.setEmptyView(R.layout.activity_comment_empty);
                                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Keeps exactly one option selected: every flag is cleared
                                        // and then the tapped item's flag is set before redrawing.
                                        List<Recharge> data = adapter.getData();
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).is_select=false;
                                        }
                                        data.get(position).is_select=true;
                                        adapter.notifyDataSetChanged();
                                        // The last option stands for a custom amount. For example,
                                        // with four options, tapping position 3 opens the input
                                        // dialog, and entering "50" sets that item's price to
                                        // "50". The confirm button later sends this as the amount.
                                        if (position==data.size()-1){
                                            AnyLayer.with(getContext())
                                                    .contentView(R.layout.pop_input_money)
                                                    .backgroundColorRes(R.color.dialog_bg)
                                                    .gravity(Gravity.CENTER)
                                                    .cancelableOnTouchOutside(true)
                                                    .cancelableOnClickKeyBack(true)
                                                    .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                                        @Override
                                                        public void onClick(AnyLayer anyLayer, View v) {
                                                            EditText et_money =anyLayer.getView(R.id.et_money);
                                                            String money_string = et_money.getText().toString().trim();
                                                            // Input is trimmed first, so input made only of
                                                            // spaces counts as empty; the dialog stays open and
                                                            // a toast asks for an amount.
                                                            if (!TextUtils.isEmpty(money_string)){
                                                                data.get(position).price=money_string;
                                                                adapter.notifyDataSetChanged();
                                                                anyLayer.dismiss();
                                                            }else {
                                                                Toast.makeText(getContext(), "金额不能为空", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    })
                                                    .show();
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; the list then stays without an adapter.
                        LogUtils.e(response.body()+"请求失败");
                    }
                });
    }
    /**
     * Returns the default display's height in pixels, read from the system WindowManager for the
     * given context.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_ok:
                // The first tap runs; later taps do nothing until a successful rechargePay
                // response sets is_press back to true.
                if (is_press){
                    is_press=false;
                    List<Recharge> data = mAdapter.getData();
                    // Scans for the selected option and sends a request only for the first one
                    // found; the return after posting ends onClick, so one tap sends at most one
                    // payment request.
                    for (int i = 0; i < data.size(); i++) {
                        Recharge recharge = data.get(i);
                        if (recharge.is_select){
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("memberId",BaseApp.getModel().getIds());
                            // Maps the tile choice to the server code: 1 for Alipay, 2 for WeChat.
                            map.put("pay_method",is_zfb==true?1:2);
                            // Sends the option's price string, which may be the custom amount
                            // typed into the input dialog.
                            map.put("amount",recharge.price);
                            String encryptParams = GeneralUtil.encryptParams(map);
                            mParams.clear();
                            mParams.put("parameter",encryptParams);
                            OkGo.<String>post("http://api.example/api.php/User/rechargePay")
                                    .params(mParams)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                            // Only a code 200 reply re-enables the confirm button
                                            // and starts a payment.
                                            if (baseBean.code==200){
                                                is_press=true;
                                                PayBaseBean payBaseBean = JsonUtils.GsonToBean(response.body(), PayBaseBean.class);
                                                PayBean payInfo=payBaseBean.data;
                                                // A non-empty alipay order string selects the Alipay
                                                // path; otherwise the reply is read as WeChat
                                                // parameters from payInfo.weixin.
                                                if (!TextUtils.isEmpty(payInfo.alipay)){
                                                    Runnable payRunnable = new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // payV2 blocks until the Alipay flow ends, so it
                                                            // runs on this new thread; the result map goes to
                                                            // mHandler so the toast and the refresh happen on
                                                            // the handler's thread. The true argument asks the
                                                            // SDK to show its loading view.
                                                            PayTask alipay = new PayTask(getActivity());
                                                            Map<String, String> result = alipay.payV2(payInfo.alipay, true);
                                                            Log.i("msp", result.toString());
                                                            Message msg = new Message();
                                                            msg.what = SDK_PAY_FLAG;
                                                            msg.obj = result;
                                                            mHandler.sendMessage(msg);
                                                        }
                                                    };
                                                    Thread payThread = new Thread(payRunnable);
                                                    payThread.start();
                                                }else {
                                                    PayBean.WxInfo weixin = payInfo.weixin;
                                                    PayReq req = new PayReq();
                                                    req.appId=weixin.appid;
                                                    req.partnerId=weixin.partnerid;
                                                    req.prepayId=weixin.prepayid;
                                                    req.packageValue=weixin.packages;
                                                    req.nonceStr=weixin.noncestr;
                                                    // PayReq takes the timestamp as a string, so the
                                                    // numeric value is concatenated with an empty
                                                    // string.
                                                    req.timeStamp=weixin.timestamp+"";
                                                    req.sign=weixin.sign;
                                                    // Hands the request to the shared WeChat API object
                                                    // in BaseApp; this class does not receive the WeChat
                                                    // payment result.
                                                    BaseApp.api.sendReq(req);
                                                }
                                            }
                                        }
                                    });
                            return;
                        }else{
                            continue;
                        }
                    }
                }
                break;
            case R.id.ll_wx:
                is_zfb=false;
                // Marks WeChat as chosen: the weibizhifubao2 background shows the selected tile.
                ll_wx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                ll_zfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                break;
            case R.id.ll_zfb:
                is_zfb=true;
                ll_wx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                ll_zfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                break;
        }
    }
    /**
     * A Handler created without a Looper binds to the looper of the thread that builds the
     * fragment, so the Alipay worker thread uses it to get back to that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Alipay status "9000" is treated as success; any other status shows the
                    // failure toast and skips the balance refresh.
                    if (TextUtils.equals(resultStatus, "9000")){
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        if (mParams==null)
                            mParams=new HttpParams();
                        HashMap<String, Object> map = new HashMap<>();
                        map.clear();
                        map.put("memberId",BaseApp.getModel().getIds());
                        String encryptParams = GeneralUtil.encryptParams(map);
                        mParams.clear();
                        mParams.put("parameter",encryptParams);
                        // Fetches the user record again and stores its wallet value in the app
                        // model, so the next initData shows the new balance.
                        OkGo.<String>post("http://api.example/api.php/User/index")
                                .params(mParams)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        MyBaseBean bean = JsonUtils.GsonToBean(response.body(), MyBaseBean.class);
                                        if (bean.code==200){
                                            MyBean data = bean.data;
                                            BaseApp.getModel().setQianming(data.wallet);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        LogUtils.e(response.body()+"请求失败");
                                    }
                                });
                    }else{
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
        };
    };
}
