/*
 * Screen for entering return shipping details for one order item. initAllMembersView fills the
 * product summary from the launching intent's extras and keeps the order id. The confirm button
 * checks the courier and tracking-number fields, then passes them with that order id to the
 * presenter. The list-typed model callback does nothing with what it receives.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ExpressBean;
import com.lm.yuandou.presenter.DeliverPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

public class FillExpressActivity extends ToolBarColorActivity<DeliverPresenter> implements EntityView<List<ExpressBean>> {

    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_product_name)
    TextView mTvProductName;
    @Bind(R.id.tv_specs)
    TextView mTvSpecs;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.et_num)
    EditText mEtNum;
    @Bind(R.id.et_express)
    EditText mEtExpress;
    /**
     * Read once from the extras in initAllMembersView and sent with every confirm.
     */
    private String mOrderId;
    private String mExpressId;

    @Override
    protected String provideTitle() {
        return "填写物流信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fill_express;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Intent intent = getIntent();
        // getExtras must be non-null here. Product name, quantity, image, spec and order id all
        // come from its string keys, and any key not present yields null.
        Bundle extras = intent.getExtras();
        mTvProductName.setText(extras.getString("product_name"));
        mTvNum.setText("×" + extras.getString("num"));
        String imgUrl = extras.getString("list_img");
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(imgUrl), mIvPic, 1);
        mTvSpecs.setText(extras.getString("specs_name"));
        mOrderId = extras.getString("orderId");

    }

    @Override
    public DeliverPresenter createPresenter() {
        return new DeliverPresenter(getContext());
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok://确认
                String express = mEtExpress.getText().toString().trim();
                // Both fields are trimmed, so blank input is rejected. The courier is checked
                // first, so when both are empty only its message shows.
                if (TextUtils.isEmpty(express)) {
                    toast("请选择快递公司");
                    return;
                }
                String num = mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    toast("请填写快递单号");
                    return;
                }
                // The constant 2 is passed through unchanged, alongside the order id, the courier
                // text and the tracking number.
                presenter.tuihuo(rootView, mOrderId, 2, express, num);
                break;
        }
    }

    @Override
    public void model(List<ExpressBean> entity) {

    }
}
