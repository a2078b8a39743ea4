/*
 * Shows one order's details. It reads an order id and a display type from the launching intent,
 * asks OrderInfoPresenter to load the order, and fills the text views and picture when data
 * arrives through the EntityView model callback. The type decides which of the three action
 * buttons appear. The buttons open the logistics screen or the shipping screen, or show a confirm
 * dialog that asks the presenter to cancel the order; the first two reuse the intent's extras
 * bundle to pass the order id on.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.view.Gravity;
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
import com.rey.material.widget.Button;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class OrderInfoActivity extends ToolBarColorActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {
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
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_user_id)
    TextView mTvUserId;
    @Bind(R.id.tv_paymethod)
    TextView mTvPaymethod;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.btn_look)
    Button mBtnLook;
    @Bind(R.id.btn_go)
    Button mBtnGo;
    @Bind(R.id.btn_cancel)
    Button mBtnCancel;
    /**
     * The launching intent's extras, kept so onViewClicked can clear and reuse the bundle for the
     * next screen.
     */
    private Bundle mBundle;
    private OrderInfoBean data;
    private String mOrderId;
    /**
     * Display mode from the extras: 1 and 2 change the buttons, and any other value leaves the
     * layout's defaults.
     */
    private int mType;

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a bundle holding "orderId". getInt gives 0 for a missing "type", which matches
        // neither case below.
        mBundle = getIntent().getExtras();
        mOrderId = mBundle.getString("orderId");
        mType = mBundle.getInt("type");
        // Starts loading the order for mOrderId. The views are filled later in model, not here.
        presenter.orderInfo(rootView, mOrderId);
        switch (mType) {
            // Type 1 hides only the logistics button and leaves ship and cancel visible.
            case 1:
                mBtnLook.setVisibility(View.GONE);
                break;
            // Type 2 is the reverse: only the logistics button shows.
            case 2:
                mBtnLook.setVisibility(View.VISIBLE);
                mBtnGo.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(getContext());
    }

    @Override
    public void model(OrderInfoBean data) {
        this.data = data;
        // Labels are joined to the order's fields by string concatenation, so a null field prints
        // as the text "null" after its label.
        mTvName.setText("收货人：" + data.trueName + " " + data.tel);
        mTvAddress.setText("收货地址：" + data.address);
        // list_img passes through GeneralUtil.getImagePath before the shared GlideLoad instance
        // loads it into mIvPic.
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.list_img), mIvPic, 1);
        mTvProductName.setText(data.product_name);
        mTvSpecs.setText(data.specs_name);
        mTvNum.setText("×" + data.num);
        mTvPrice.setText("¥" + data.orders_total);
        mTvFee.setText(data.freight + "元");
        mTvOrderId.setText(data.orderId);
        mTvUserId.setText(data.memberId);
        mTvTime.setText(data.create_time);
        // Any pay_method other than 1, including 0, is shown as WeChat.
        mTvPaymethod.setText(data.pay_method == 1 ? "支付宝" : "微信");
        mTvRemark.setText(data.leave_word);
        // The inner parentheses add freight and orders_total before the "¥ " prefix is joined.
        // Without them, Java would append the two values side by side as text. For numeric values
        // 8 and 92 this shows "¥ 100".
        mTvTotalPrice.setText("¥ " + (data.freight + data.orders_total));
    }

    @OnClick({R.id.btn_look, R.id.btn_go, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // All three buttons share this handler through the binder, so it dispatches on the clicked
        // view's id.
        switch (view.getId()) {
            // Both navigation cases clear the launch extras before adding orderId, so the next
            // screen receives only the order id. mType was already read, so this screen is
            // unaffected.
            case R.id.btn_look:
                //查看物流信息
                mBundle.clear();
                mBundle.putString("orderId", mOrderId);
                startActivity(ExpressInfoActivity.class, mBundle);
                break;
            case R.id.btn_go:
                //去发货
                mBundle.clear();
                mBundle.putString("orderId", mOrderId);
                startActivity(DeliverActivity.class, mBundle);
                break;
            // Cancelling needs confirmation. A centered pop_cache dialog closes on an outside
            // touch or back, and only tv_affirm reaches the presenter.
            case R.id.btn_cancel:
                //取消订单
                AnyLayer.with(getContext())
                        .contentView(R.layout.pop_cache)
                        .backgroundColorRes(R.color.dialog_bg)
                        .gravity(Gravity.CENTER)
                        .cancelableOnTouchOutside(true)
                        .cancelableOnClickKeyBack(true)
                        .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                            @Override
                            public void onShowing(AnyLayer anyLayer) {
                                // The dialog layout's title view is set each time the dialog is
                                // about to show.
                                TextView tvTitle = (TextView) anyLayer.getView(R.id.tv_title);
                                tvTitle.setText("确定取消？");
                            }

                            @Override
                            public void onShown(AnyLayer anyLayer) {

                            }
                        })
                        .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer anyLayer, View v) {
                                // Closes the dialog only and leaves the order as it is.
                                anyLayer.dismiss();
                            }
                        }).onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer anyLayer, View v) {
                                // The dialog is closed before the cancel request is sent. The 1
                                // and the order id go to the presenter unchanged.
                                anyLayer.dismiss();
                                presenter.cancel(rootView, 1, mOrderId);
                            }
                        })
                        .show();
                break;
        }
    }
}
