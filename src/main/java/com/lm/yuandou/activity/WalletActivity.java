/*
 * Shows the user's wallet balance and leads to the detail, recharge and bt_shouyi screens. Each
 * time the screen comes to the front, onResume asks MyPresenter to load the user's data. The
 * presenter answers through model, which keeps the wallet string and displays it. The recharge
 * button passes that stored string on, so it is null until the first model call has arrived. The
 * other ChangeView callbacks do nothing here.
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

import java.util.List;

public class WalletActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    /**
     * Last wallet value from the presenter, kept so the recharge screen can receive it.
     */
    private String mWallet;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected String provideTitle() {
        return "我的钱包";
    }

    @Override
    protected String provideButton() {
        return "明细";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the balance is fetched again after returning from recharge
        // or withdraw.
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @OnClick({ R.id.tv_edit, R.id.bt_ok, R.id.bt_shouyi })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                startActivity(DetailActivity.class);
                break;
            case R.id.bt_ok:
                Bundle bundle = new Bundle();
                // Sent under the key "weibi"; it can be null if the load has not finished.
                bundle.putString("weibi", mWallet);
                startActivity(RechargeActivity.class,bundle);
                break;
            case R.id.bt_shouyi:
                startActivity(WithdrawActivity.class);
                break;
        }
    }

    @Override
    public void model(MyBean bean) {
        mWallet = bean.wallet;
        // A null or empty wallet leaves the text view showing whatever it had before.
        if (!TextUtils.isEmpty(mWallet)){
            mTvMoney.setText(mWallet);
        }
    }

    @Override
    public void success(MyBean time) {

    }

    @Override
    public void version(TokenBean bean) {

    }

    @Override
    public void focus(List<String> list) {

    }
}
