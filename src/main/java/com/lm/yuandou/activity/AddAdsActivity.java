/*
 * The "addressId" extra picks the mode for the title, the prefill request and the save call alike.
 * In edit mode AddAdsPresenter.addsInfo loads the record and hands it back through model, which
 * fills the form. Saving passes the trimmed fields and the checkbox as 1 or 0 to addAds together
 * with the same id, which is null when adding.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.AddrBean;
import com.lm.yuandou.presenter.AddAdsPresenter;
import com.lm.yuandou.view.base.EntityView;

/**
 * 新增收货地址；带 "addressId" 时先填入该地址（编辑），保存时修改该地址
 */
public class AddAdsActivity extends ToolBarColorActivity<AddAdsPresenter> implements EntityView<AddrBean> {
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_tel)
    EditText mEtTel;
    @Bind(R.id.et_area)
    EditText mEtArea;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.cb_default)
    CheckBox mCbDefault;

    @Override
    protected String provideTitle() {
        // A missing extra and an empty one both count as adding.
        return TextUtils.isEmpty(getIntent().getStringExtra("addressId")) ? "新增收货地址" : "编辑收货地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_ads;
    }

    @Override
    public AddAdsPresenter createPresenter() {
        return new AddAdsPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String addressId = getIntent().getStringExtra("addressId");
        if (!TextUtils.isEmpty(addressId)) {
            presenter.addsInfo(rootView, addressId);
        }
    }

    @Override
    public void model(AddrBean addr) {
        mEtName.setText(addr.trueName);
        mEtTel.setText(addr.tel);
        mEtArea.setText(addr.area);
        mEtAddress.setText(addr.address);
        // The checkbox is ticked only for is_default == 1; 0 or any other value leaves it
        // unticked.
        mCbDefault.setChecked(addr.is_default == 1);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        // addressId is read again from the intent instead of a field; getStringExtra gives null
        // when the page was opened to add.
        presenter.addAds(rootView, getIntent().getStringExtra("addressId"), mEtName.getText().toString().trim(),
                mEtTel.getText().toString().trim(), mEtArea.getText().toString().trim(),
                mEtAddress.getText().toString().trim(), mCbDefault.isChecked() ? 1 : 0);
    }
}
