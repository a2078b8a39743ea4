/*
 * Edits a store's name. The current name arrives as the storeName extra and pre-fills the box. A
 * text watcher keeps the save label dimmed and unclickable while the text equals that original.
 * Saving trims the input, rejects an empty result and hands the name to the presenter. A
 * successful change comes back through model, which shows a toast and closes the screen.
 */
package com.lm.yuandou.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.StoreImgBean;
import com.lm.yuandou.presenter.ChgStorePresenter;
import com.lm.yuandou.view.base.EntityView;

public class StoreNameActivity extends ToolBarColorActivity<ChgStorePresenter> implements EntityView<StoreImgBean> {
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.et_nickname)
    EditText mEtNickname;
    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    private String mNickname;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_name;
    }

    @Override
    protected String provideTitle() {
        return "修改店铺名称";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The save label starts disabled because the box initially holds the unchanged name.
        mTvEdit.setVisibility(View.VISIBLE);
        String nickname = getIntent().getExtras().getString("storeName");
        mEtNickname.setText(nickname);
        mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
        mTvEdit.setClickable(false);
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison uses the raw text, so adding a trailing space counts as a change
                // and enables saving, even though the trim at save time sends the same name.
                if (s.toString().equals(nickname)){
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
                    mTvEdit.setClickable(false);
                }else {
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurple));
                    mTvEdit.setClickable(true);
                }
            }
        });
    }

    @Override
    public ChgStorePresenter createPresenter() {
        return new ChgStorePresenter(getContext());
    }

    @OnClick({R.id.iv_clear, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing fires the text watcher, which enables saving unless the original name
                // was empty; saving blank text is then stopped by the empty check below.
                mEtNickname.setText("");
                break;
            case R.id.tv_edit:
                mNickname = mEtNickname.getText().toString().trim();
                if (TextUtils.isEmpty(mNickname)){
                    toast("店铺名称不能为空");
                    return;
                }
                presenter.setStore_name(mNickname);
                presenter.change(rootView);
                break;
        }
    }

    @Override
    public void model(StoreImgBean bean) {
        toast("修改成功");
        finish();
    }
}
