/*
 * Edits the store's return address. initAllMembersView fills the four fields from the
 * StoreInfoBean passed as "info". The OK button checks the fields in screen order and sends them
 * through AddressPresenter.address. When the presenter calls model, the screen shows a toast and
 * closes.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.AddressBean;
import com.lm.yuandou.bean.StoreInfoBean;
import com.lm.yuandou.presenter.AddressPresenter;
import com.lm.yuandou.view.base.EntityView;

/**
 * 退货地址：收货人、电话、地区、详细地址，从店铺资料（extra "info"）带入。
 */
public class ReturnAddActivity extends ToolBarColorActivity<AddressPresenter> implements EntityView<AddressBean> {
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_tel)
    EditText mEtTel;
    @Bind(R.id.et_area)
    EditText mEtArea;
    @Bind(R.id.et_address)
    EditText mEtAddress;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_return_add;
    }

    @Override
    protected String provideTitle() {
        return "退货地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The "info" extra must be a StoreInfoBean. The cast fails on any other type, and a null
        // here makes the next line throw.
        StoreInfoBean info = (StoreInfoBean) getIntent().getExtras().getSerializable("info");
        mEtName.setText(info.trueName);
        mEtTel.setText(info.tel);
        mEtArea.setText(info.area);
        mEtAddress.setText(info.address);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        // Trimming makes a field of only spaces count as empty.
        String name = mEtName.getText().toString().trim();
        // Checks stop at the first empty field, so only one toast appears. For example, with name
        // and tel both empty, only the name prompt is shown.
        if (TextUtils.isEmpty(name)) {
            toast("请填写收货人");
            return;
        }
        String tel = mEtTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            toast("请填写联系电话");
            return;
        }
        String area = mEtArea.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            toast("请填写所在地区");
            return;
        }
        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toast("请填写详细地址");
            return;
        }
        // All four values are sent already trimmed.
        presenter.address(rootView, name, tel, area, address);
    }

    @Override
    public void model(AddressBean bean) {
        toast("设置成功");
        finish();
    }
}
