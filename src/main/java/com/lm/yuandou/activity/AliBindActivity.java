/*
 * Shows the user's expend_money, fetched again on every resume through MyPresenter.my, and saves
 * an Alipay account with a real name. Both inputs are trimmed and must be non-empty before they
 * are set on the presenter and change is called; the reply arrives in success, which closes the
 * page. focus and version come from ChangeView and do nothing here.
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

/*
 *绑定支付宝：账号和真实姓名经 MyPresenter.change 保存
 */
public class AliBindActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.et_account)
    EditText mEtAccount;
    @Bind(R.id.et_name)
    EditText mEtName;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ali_bind;
    }

    @Override
    protected String provideTitle() {
        return "绑定支付宝";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void model(MyBean bean) {
        mTvMoney.setText(bean.expend_money);
    }

    /**
     * 绑定按钮
     */
    @OnClick(R.id.bt_bind)
    public void onViewClicked() {
        String account = mEtAccount.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        // The account is checked first, so with both fields empty only the account toast appears.
        if (TextUtils.isEmpty(account)) {
            toast("支付宝账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            toast("真实姓名不能为空");
            return;
        }
        // The values reach the presenter through setters, not as arguments to change, so both are
        // set before the call.
        presenter.setAlipay(account);
        presenter.setTrueName(name);
        presenter.change(rootView);
    }

    @Override
    public void success(MyBean bean) {
        toast("绑定成功");
        finish();
    }

    @Override
    public void focus(List<String> list) {

    }

    @Override
    public void version(TokenBean bean) {

    }
}
