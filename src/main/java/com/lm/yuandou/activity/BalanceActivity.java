/*
 * Shows the balance passed in the "wallet" extra and opens LiuShuiMingXiActivity from the title
 * button. Nothing is fetched on this page, so the amount is exactly what the caller sent.
 */
package com.lm.yuandou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.presenter.BalancePresenter;

/**
 * 店铺余额：显示店铺资料带来的余额（extra "wallet"），右上角“明细”进入余额流水。
 */
public class BalanceActivity extends ToolBarColorActivity<BalancePresenter> {
    @Bind(R.id.tv_money)
    TextView mTvMoney;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_balance;
    }

    @Override
    protected String provideTitle() {
        return "店铺余额";
    }

    @Override
    protected String provideButton() {
        return "明细";
    }

    @Override
    public BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The serialized value is joined by its toString, so 12.5 shows as ¥12.5 with no fixed
        // number of decimals.
        mTvMoney.setText("¥" + getIntent().getExtras().getSerializable("wallet"));
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked(View view) {
        startActivity(LiuShuiMingXiActivity.class);
    }
}
