/*
 * Screen that collects a spread id. The save view is enabled only while the input is non-empty,
 * and a clear icon empties the field. Saving passes the text to ChangePresenter.setSpread_id
 * before calling change, and a reply through model shows a toast and closes the screen.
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
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.presenter.ChangePresenter;
import com.lm.yuandou.view.base.EntityView;

public class ChangeSpreadActivity extends ToolBarColorActivity<ChangePresenter> implements EntityView<MyBean> {

    @Bind(R.id.et_nickname)
    EditText mEtNickname;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    /**
     * Holds the last text submitted by a save click.
     */
    private String mNickname;

    @Override
    protected String provideTitle() {
        return "填写邀请码";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_spread;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Save starts disabled because the field starts empty, which matches the watcher's empty
        // branch.
        mTvEdit.setVisibility(View.VISIBLE);
        mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
        mTvEdit.setClickable(false);

        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // TextUtils.isEmpty is true only for zero length, so a field holding just spaces
                // still enables save.
                if (TextUtils.isEmpty(editable.toString())){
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
    public ChangePresenter createPresenter() {
        return new ChangePresenter(getContext());
    }

    @OnClick({R.id.tv_edit, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // The value is set on the presenter before change is called, so the request
                // carries the current text.
                mNickname = mEtNickname.getText().toString();
                presenter.setSpread_id(mNickname);
                presenter.change(rootView);
                break;
            case R.id.iv_clear:
                // Emptying the field fires the watcher, which disables and lightens the save view
                // again.
                mEtNickname.setText("");
                break;
        }
    }

    @Override
    public void model(MyBean model) {
        toast("修改成功");
        finish();
    }
}
