/*
 * Shows the buyer a read-only view of one refund. initAllMembersView asks RefundPresenter for the
 * record of the "orderId" extra. The presenter hands back a RefundBean through model, which fills
 * the picture, name, specs, quantity and refund amount. The screen has no buttons or other
 * actions.
 */
package com.lm.yuandou.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.RefundBean;
import com.lm.yuandou.presenter.RefundPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.base.EntityView;

/**
 * 退款详情（买家）："orderId" 的退款商品和金额
 */
public class RefundUserActivity extends ToolBarColorActivity<RefundPresenter> implements EntityView<RefundBean> {
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_product_name)
    TextView mTvProductName;
    @Bind(R.id.tv_specs)
    TextView mTvSpecs;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_money)
    TextView mTvMoney;

    @Override
    protected String provideTitle() {
        return "退款详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refund_user;
    }

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The intent must carry extras, because getExtras() is used directly. The id is not kept
        // in a field, since nothing later needs it.
        presenter.refundInfo(rootView, getIntent().getExtras().getString("orderId"));
    }

    @Override
    public void model(RefundBean bean) {
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.list_img), mIvPic, 1);
        mTvProductName.setText(bean.product_name);
        mTvSpecs.setText(bean.specs_name);
        // Quantity gets a multiplication-sign prefix; for example, num 2 shows as "×2".
        mTvNum.setText("×" + bean.num);
        // The amount is shown with a label and a yuan sign. For example, orders_total 12.5 becomes
        // "退款金额：¥12.5".
        mTvMoney.setText("退款金额：¥" + bean.orders_total);
    }
}
