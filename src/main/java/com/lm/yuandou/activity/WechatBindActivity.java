/*
 * Binds a WeChat account under the balance-withdrawal title on the activity_wechat_bind screen. On
 * every resume the user's data is reloaded so expend_money can be shown. The bind button validates
 * the typed account and launches WeChat authorization. The answer arrives later through EventBus
 * as a WechatEvent, and its JSON body supplies the openid. The openid and the saved account are
 * then sent to the presenter's change call, and its success closes the screen. EventBus
 * registration spans initAllMembersView to onDestroy.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.events.WechatEvent;
import com.lm.yuandou.presenter.MyPresenter;
import com.lm.yuandou.view.ChangeView;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *绑定微信
 */
public class WechatBindActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    /**
     * Filled with expend_money from the presenter's model callback.
     */
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.et_account)
    EditText mEtAccount;
    @Bind(R.id.et_name)
    EditText mEtName;
    /**
     * Stored at click time because the WeChat reply is handled later in Event.
     */
    private String mAccount;
    private MyBean mBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wechat_bind;
    }

    @Override
    protected String provideTitle() {
        return "余额提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Subscribing here lets Event receive the WechatEvent posted after WeChat returns.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume triggers a fresh load, answered through model.
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void success(MyBean time) {
        // Called after the change request succeeds; finish returns to the previous screen.
        toast("绑定成功");
        finish();
    }

    @Override
    public void model(MyBean bean) {
        mBean = bean;
        // Replaces the kept bean on each load before showing its expend_money.
        mTvMoney.setText(mBean.expend_money);
    }

    /**
     * 绑定按钮
     */
    @OnClick(R.id.bt_bind)
    public void onViewClicked() {
        // Whitespace is removed first, so blank input is rejected below.
        mAccount = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(mAccount)) {
            toast("微信账号不能为空");
            return;
        }
        //调用微信登录
        wechatLogin();

    }

    /**
     * 微信登陆
     */
    private void wechatLogin() {
        // Without an API object or an installed WeChat app, a toast is shown and nothing is sent.
        if (BaseApp.api != null && BaseApp.api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // The user-info scope is requested from WeChat.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            BaseApp.api.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取openid
     *
     * @param event 微信event事件响应
     */
    @Subscribe
    public void Event(WechatEvent event) {
        Response<String> message = event.getMessage();
        String openid = null;
        try {
            // A JSONException from here on shows a failure toast and returns before the presenter
            // is touched.
            JSONObject jsonObject = new JSONObject(message.body().toString());
            // Missing nickname or headimgurl keys also make this fail, although the values
            // themselves are ignored.
            jsonObject.getString("nickname");
            jsonObject.getString("headimgurl");
            openid = jsonObject.getString("openid");
        } catch (JSONException e) {
            e.printStackTrace();
            toast("绑定失败");
            return;
        }
        // mAccount is whatever was typed at the last successful click.
        presenter.setWeixin(mAccount);
        presenter.setOpenid_wx(openid);
        // Outcome is delivered to success, which closes the screen.
        presenter.change(rootView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the unregister so it runs only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void focus(List<String> list) {

    }

    @Override
    public void version(TokenBean bean) {

    }
}
