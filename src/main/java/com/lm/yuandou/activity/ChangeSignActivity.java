/*
 * Screen for editing the user's sign text. The current value arrives in the launching intent's
 * "sign" extra, and the save view stays light and unclickable until the text differs from it.
 * Saving hands the text to ChangePresenter, and a reply through model shows a toast and closes the
 * screen.
 */
package com.lm.yuandou.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.presenter.ChangePresenter;
import com.lm.yuandou.view.base.EntityView;

public class ChangeSignActivity extends ToolBarColorActivity<ChangePresenter> implements EntityView<MyBean> {

    @Bind(R.id.et_nickname)
    EditText mEtNickname;
    @Bind(R.id.tv_edit)
    TextView mTvEdit;

    @Override
    protected String provideTitle() {
        return "修改简介";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_sign;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mTvEdit.setVisibility(View.VISIBLE);
        // Kept final so the watcher can compare every edit against the value the screen opened
        // with.
        final String sign = getIntent().getExtras().getString("sign");
        mEtNickname.setText(sign);
        // The initial state matches the watcher's "unchanged" branch, since the field was just
        // filled with the original sign.
        mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
        mTvEdit.setClickable(false);
        // The watcher is added after setText, so prefilling the field does not run it.
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, opened with "hi", typing "hi!" enables save, and deleting back to
                // "hi" disables it again.
                if (editable.toString().equals(sign)){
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

    @Override
    public void model(MyBean model) {
        toast("修改成功");
        finish();
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        String nickName = mEtNickname.getText().toString();
        // The text is set on the presenter before change sends the request, and the result comes
        // back through model.
        presenter.setSign(nickName);
        presenter.change(rootView);
    }
}
