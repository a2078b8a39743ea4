/*
 * Final withdrawal screen. It reads the payout channel from the launching intent, reloads the
 * user's profile on each resume, and shows the withdrawable balance and channel account when the
 * presenter calls model. When the button is pressed, it submits the typed amount through the
 * presenter. The presenter reports a successful submission through focus, which shows a toast and
 * closes the screen.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;
import android.widget.EditText;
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

public class WithLastActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {
    /**
     * 1 selects Alipay and 2 WeChat, going by the labels model writes; any other value leaves the
     * account label as the layout set it.
     */
    private int mExpend_type;
    private MyBean mBean;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The launching intent must carry extras with this key; WithdrawActivity puts 1 or 2 here
        // before starting this screen.
        mExpend_type = getIntent().getExtras().getInt("expend_type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once means the balance is reloaded every time the
        // screen comes back to the front.
        presenter.my(rootView);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "余额提现";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw_last;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.et_account)
    TextView mEtAccount;
    @Bind(R.id.et_money)
    EditText mEtMoney;

    @Override
    public void success(MyBean myBean) {

    }

    @Override
    public void focus(List<String> focus) {
        toast("提现申请成功，请等待审核");
        finish();
    }

    @Override
    public void version(TokenBean bean) {

    }

    @Override
    public void model(MyBean bean) {
        mBean = bean;
        mTvMoney.setText(mBean.expend_money);
        if (mExpend_type == 1) {
            mEtAccount.setText("支付宝(" + mBean.trueName + ")");
        } else if (mExpend_type == 2) {
            mEtAccount.setText("微信(" + mBean.weixin + ")");
        }
    }


    @OnClick(R.id.bt_withdraw)
    public void onViewClicked() {
        String money = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)){
            toast("提现金额不能为空");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            toast("请输入正确的提现金额");
            return;
        }
        // Entries such as "0" or "0.00" parse to 0.0 and stop here, while text like "abc" was
        // already rejected by the parse above.
        if (amount == 0){
            toast("提现金额为0");
            return;
        }
        // The trimmed string is sent as typed, not the parsed double, so "10.50" goes out as
        // "10.50" rather than 10.5, together with the channel chosen in mExpend_type.
        presenter.withdraw(rootView,mExpend_type,money,5);
    }
}
