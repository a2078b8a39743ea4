/*
 * Withdrawal entry screen. On each resume it asks the presenter for the user's profile, and model
 * then shows the balance and labels each payout channel as bound or unbound. A tap on a channel
 * opens its binding screen, or, when the channel is bound, opens WithLastActivity with expend_type
 * 1 for Alipay or 2 for WeChat and closes this screen. The edit view opens the withdrawal history.
 * Channel taps are ignored until the first model call has stored mBean.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.presenter.MyPresenter;
import com.lm.yuandou.view.ChangeView;
import com.lm.yuandou.widget.MyItemView;

import java.util.List;

public class WithdrawActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    @Override
    protected void onResume() {
        super.onResume();
        presenter.my(rootView);
    }

    @Override
    protected String provideButton() {
        return "提现明细";
    }

    @Override
    protected String provideTitle() {
        return "余额提现";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.miv_alipay)
    MyItemView mTvAlipay;
    @Bind(R.id.miv_wechat)
    MyItemView mTvWechat;
    /**
     * Stays null until the presenter's first model callback; onViewClicked checks this to skip
     * channel taps before the profile has arrived.
     */
    private MyBean mBean;

    @Override
    public void success(MyBean myBean) {

    }

    @Override
    public void focus(List<String> focus) {

    }

    @Override
    public void version(TokenBean bean) {

    }

    @Override
    public void model(MyBean bean) {
        mBean = bean;
        mTvMoney.setText(mBean.expend_money);

        // Alipay counts as bound only when both alipay and trueName are non-empty; onViewClicked
        // repeats the same test so the label and the tap action agree.
        if (TextUtils.isEmpty(mBean.alipay) || TextUtils.isEmpty(mBean.trueName)){
            mTvAlipay.setStatus("点击绑定");
        }else {
            mTvAlipay.setStatus("点击提现");
        }

        // WeChat counts as bound only when both weixin and openid_wx are non-empty, and this test
        // is also repeated in onViewClicked.
        if (TextUtils.isEmpty(mBean.weixin) || TextUtils.isEmpty(mBean.openid_wx)){
            mTvWechat.setStatus("点击绑定");
        }else {
            mTvWechat.setStatus("点击提现");
        }
    }


    @OnClick({R.id.miv_alipay, R.id.miv_wechat,R.id.tv_edit})
    public void onViewClicked(View view) {
        Bundle bundle;
        // tv_edit needs no profile data, so it is the only tap handled before mBean is set.
        if (mBean == null && view.getId() != R.id.tv_edit) return;
        switch (view.getId()) {
            case R.id.tv_edit:
                startActivity(WithListActivity.class);
                break;
            case R.id.miv_alipay:
                bundle = new Bundle();
                if (TextUtils.isEmpty(mBean.alipay) || TextUtils.isEmpty(mBean.trueName)){
                    startActivity(AliBindActivity.class);
                }else {
                    bundle.putInt("expend_type", 1);
                    startActivity(WithLastActivity.class, bundle);
                    // Finishing here means going back from WithLastActivity does not return to
                    // this screen, while the binding screens keep it open so onResume refreshes
                    // the labels after binding.
                    finish();
                }
                break;
            case R.id.miv_wechat:
                bundle = new Bundle();
                if (TextUtils.isEmpty(mBean.weixin) || TextUtils.isEmpty(mBean.openid_wx)){
                    startActivity(WechatBindActivity.class);
                }else {
                    bundle.putInt("expend_type", 2);
                    startActivity(WithLastActivity.class, bundle);
                    finish();
                }
                break;
        }
    }
}
