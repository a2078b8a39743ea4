/*
 * Ships an order. The order id comes from the "orderId" extra. Each tap on tv_express fetches the
 * courier list again, and model() shows it in a wheel popup. Confirming the popup sets mExpressId
 * and the label, and btn_ok requires both a courier and a trimmed tracking number before calling
 * presenter.deliver. mExpressId is the state shared between the popup and the submit.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.itheima.wheelpicker.WheelPicker;
import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ExpressBean;
import com.lm.yuandou.presenter.DeliverPresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 去发货：选择快递公司（Store/expressList），填写快递单号，确认后发货（extra "orderId"）。
 */
public class DeliverActivity extends ToolBarColorActivity<DeliverPresenter> implements EntityView<List<ExpressBean>> {
    @Bind(R.id.tv_express)
    TextView mTvExpress;
    @Bind(R.id.et_num)
    EditText mEtNum;
    private String mOrderId;
    private String mExpressId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_deliver;
    }

    @Override
    protected String provideTitle() {
        return "发货";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public DeliverPresenter createPresenter() {
        return new DeliverPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getExtras() is dereferenced directly, so the activity must be started with extras that
        // hold "orderId".
        mOrderId = getIntent().getExtras().getString("orderId");
    }

    @OnClick({R.id.tv_express, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_express:
                presenter.expressList(rootView);
                break;
            case R.id.btn_ok:
                // Only the popup's confirm button sets this id.
                if (TextUtils.isEmpty(mExpressId)) {
                    toast("请选择快递公司");
                    return;
                }
                String num = mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    toast("请填写快递单号");
                    return;
                }
                // The number is trimmed, so a number of only spaces is rejected above.
                presenter.deliver(rootView, mOrderId, mExpressId, num);
                break;
        }
    }

    /**
     * 快递公司列表到达后弹出选择（与店铺资料的快递选择同一个弹窗）。
     */
    @Override
    public void model(final List<ExpressBean> data) {
        // names is built in the same order as data, so a wheel position maps straight back to its
        // ExpressBean.
        final List<String> names = new ArrayList<>();
        for (ExpressBean bean : data) {
            names.add(bean.company_name);
        }
        // The layout is shared with other pickers, so the title is replaced in onShowing before
        // display.
        AnyLayer.with(this)
                .contentView(R.layout.pop_sex)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        WheelPicker wp = layer.getView(R.id.wp_type);
                        wp.setData(names);
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        tvTitle.setText("选择快递");
                    }

                    @Override
                    public void onShown(AnyLayer layer) {
                    }
                })
                .onClick(R.id.tv_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // With an empty list nothing is chosen, and any earlier choice is kept.
                        if (data.size() > 0) {
                            WheelPicker wp = layer.getView(R.id.wp_type);
                            // For example, a wheel resting on position 2 selects data.get(2).
                            ExpressBean bean = data.get(wp.getCurrentItemPosition());
                            mExpressId = bean.expressId;
                            mTvExpress.setText(bean.company_name);
                        }
                        // The popup closes whether or not a courier was chosen.
                        layer.dismiss();
                    }
                })
                .show();
    }
}
