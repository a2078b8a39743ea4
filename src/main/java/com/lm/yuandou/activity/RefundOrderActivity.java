/*
 * Shows one refund request to the seller and lets them act on it. initAllMembersView reads
 * "orderId" and asks OrderInfoPresenter for the order, which arrives later in model. model fills
 * the product and refund fields and picks the label and mAgreeType for the agree button. The agree
 * click then sends mOrderId with whatever mAgreeType model chose. Until model has run, mAgreeType
 * keeps its start value of 4. The refuse click sends no state but mOrderId and a fixed type.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.OrderInfoBean;
import com.lm.yuandou.presenter.OrderInfoPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.base.EntityView;

/**
 * 退款详情（商家）：买家的退款申请（extra "orderId"），待处理时可同意或拒绝；
 * 退货退款的买家寄回后可确认收货并退款。
 */
public class RefundOrderActivity extends ToolBarColorActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_product_name)
    TextView mTvProductName;
    @Bind(R.id.tv_specs)
    TextView mTvSpecs;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_refund_type)
    TextView mTvRefundType;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.tv_word)
    TextView mTvWord;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_express)
    TextView mTvExpress;
    @Bind(R.id.btn_agree)
    TextView mBtnAgree;
    @Bind(R.id.btn_refuse)
    TextView mBtnRefuse;
    /**
     * Set once in initAllMembersView and reused by the order request and by both button actions.
     */
    private String mOrderId;
    /**
     * 同意按钮发送的 type：4 同意退款，3 确认收货并退款
     */
    private int mAgreeType = 4;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refund_order;
    }

    @Override
    protected String provideTitle() {
        return "退款详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The intent must carry extras, since getExtras() is dereferenced with no check.
        mOrderId = getIntent().getExtras().getString("orderId");
        // Asynchronous; the order comes back through model, not as a return value.
        presenter.orderInfo(rootView, mOrderId);
    }

    @Override
    public void model(OrderInfoBean data) {
        // The stored image name is turned into a full path by GeneralUtil before Glide loads it
        // into mIvPic.
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.list_img), mIvPic, 1);
        mTvProductName.setText(data.product_name);
        mTvSpecs.setText(data.specs_name);
        mTvNum.setText("×" + data.num);
        mTvPrice.setText("¥" + data.orders_total);
        //1-仅退款；2-退货退款
        mTvRefundType.setText(data.refund_type == 2 ? "退货退款" : "仅退款");
        mTvReason.setText("退款原因：" + data.refund_reason);
        // A null refund_word is replaced with an empty string, because Java string concatenation
        // would otherwise print the word "null".
        mTvWord.setText("退款说明：" + (data.refund_word == null ? "" : data.refund_word));
        mTvTime.setText("申请时间：" + data.refund_apply_time);
        // When there is no courier number, mTvExpress is not touched and keeps its previous text.
        if (!TextUtils.isEmpty(data.refund_courier_number)) {
            mTvExpress.setText("退货物流：" + data.refund_company_name + " " + data.refund_courier_number);
        }
        // 1 等待商家处理；2 商家已同意，买家寄回后（有单号）确认收货并退款
        if (data.refund_status == 1) {
            // Each branch that shows the agree button also sets mAgreeType, so the type sent on
            // click always matches the button label shown.
            mAgreeType = 4;
            mBtnAgree.setText("同意退款");
            mBtnAgree.setVisibility(View.VISIBLE);
            mBtnRefuse.setVisibility(View.VISIBLE);
        } else if (data.refund_status == 2 && data.refund_type == 2 && !TextUtils.isEmpty(data.refund_courier_number)) {
            mAgreeType = 3;
            mBtnAgree.setText("确认收货并退款");
            mBtnAgree.setVisibility(View.VISIBLE);
            mBtnRefuse.setVisibility(View.GONE);
        } else {
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_agree, R.id.btn_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // Sends 4 or 3, depending on the branch model took.
                presenter.agree(rootView, mOrderId, mAgreeType);
                break;
            case R.id.btn_refuse:
                // Refuse always sends the fixed value 5, whatever the refund state is.
                presenter.refuse(rootView, mOrderId, 5);
                break;
        }
    }
}
