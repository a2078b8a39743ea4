/*
 * Shows one of the buyer's orders, chosen by the orderId extra, and offers the actions its type
 * allows. Setup reads orderId and type, shows the logistics button for types 2 and 3 and the
 * confirm button only for type 2, then asks presenter.orderInfo for the order. The order arrives
 * in model(), which fills the labels. The look button opens ExpressInfoActivity with the same
 * orderId. The confirm button first shows a dialog and calls presenter.confirm only from its
 * affirm button. mOrderId is shared by both actions.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 买家订单详情："orderId"；"type" 1 待发货、2 待收货（查看物流、确认收货）、3 待评价（查看物流）
 */
public class UserOrderInfoActivity extends ToolBarColorActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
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
    @Bind(R.id.tv_fee)
    TextView mTvFee;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_paymethod)
    TextView mTvPaymethod;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.btn_look)
    Button mBtnLook;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    private String mOrderId;

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_order_info;
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mOrderId = getIntent().getExtras().getString("orderId");
        // A missing type reads as 0, so both buttons stay hidden.
        int type = getIntent().getExtras().getInt("type");
        mBtnLook.setVisibility(type == 2 || type == 3 ? View.VISIBLE : View.GONE);
        mBtnConfirm.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        presenter.orderInfo(rootView, mOrderId);
    }

    @Override
    public void model(OrderInfoBean data) {
        // Index 0 is blank, so order_status maps straight to its label. For example, "3" picks
        // status[3]. Values of 0 or less and values of 7 or more show an empty status.
        String[] status = {"", "待付款", "待发货", "待收货", "待评价", "交易成功", "退款/售后"};
        int s = Integer.parseInt(data.order_status);
        mTvStatus.setText(s > 0 && s < status.length ? status[s] : "");
        mTvName.setText("收货人：" + data.trueName + " " + data.tel);
        mTvAddress.setText("收货地址：" + data.area + " " + data.address);
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.list_img), mIvPic, 1);
        mTvProductName.setText(data.product_name);
        mTvSpecs.setText(data.specs_name);
        mTvNum.setText("×" + data.num);
        mTvPrice.setText("¥" + data.orders_total);
        mTvFee.setText("运费：" + data.freight + "元");
        mTvTotalPrice.setText("实付款：¥" + GeneralUtil.doubleFormat(data.freight + data.orders_total));
        mTvOrderId.setText("订单编号：" + data.order_number);
        mTvTime.setText("下单时间：" + data.create_time);
        // Any pay_method other than 1 is shown as WeChat.
        mTvPaymethod.setText("支付方式：" + (data.pay_method == 1 ? "支付宝" : "微信"));
        mTvRemark.setText("买家留言：" + data.leave_word);
    }

    @OnClick({R.id.btn_look, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_look:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", mOrderId);
                // The logistics screen gets the same orderId under the same key.
                startActivity(ExpressInfoActivity.class, bundle);
                break;
            case R.id.btn_confirm:
                // Confirming receipt needs a second tap in the dialog. Tapping outside it or
                // pressing Back closes it without confirming.
                AnyLayer.with(getContext())
                        .contentView(R.layout.pop_cache)
                        .backgroundColorRes(R.color.dialog_bg)
                        .gravity(Gravity.CENTER)
                        .cancelableOnTouchOutside(true)
                        .cancelableOnClickKeyBack(true)
                        .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                            @Override
                            public void onShowing(AnyLayer anyLayer) {
                                // The shared pop_cache layout is reused, so its title is replaced
                                // before the dialog appears.
                                TextView tvTitle = anyLayer.getView(R.id.tv_title);
                                tvTitle.setText("确定收货？");
                            }

                            @Override
                            public void onShown(AnyLayer anyLayer) {
                            }
                        })
                        .onClick(R.id.tv_dismiss, (anyLayer, v) -> anyLayer.dismiss())
                        .onClick(R.id.tv_affirm, (anyLayer, v) -> {
                            // The dialog closes before the request goes out, so a slow request
                            // does not leave it open.
                            anyLayer.dismiss();
                            presenter.confirm(rootView, mOrderId, 3);
                        })
                        .show();
                break;
        }
    }
}
