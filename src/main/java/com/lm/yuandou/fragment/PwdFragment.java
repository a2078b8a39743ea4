/*
 * Collects an old and a new password and, when neither is blank after trimming, passes both to
 * PwdChangePresenter.pwdChange together with the fragment's root view. model() handles success: it
 * shows a success toast and closes the host activity. The fields are filled through the @Bind
 * annotations.
 */
package com.lm.yuandou.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.presenter.PwdChangePresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

/**
 * des:密码修改
 */
@SuppressLint("ValidFragment")
public class PwdFragment extends ToolBarFragment<PwdChangePresenter> implements EntityView<List<String>> {

    /**
     * 原密码
     */
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    /**
     * 新密码
     */
    @Bind(R.id.et_new_pwd)
    EditText mEtNewPwd;

    /**
     * Creates the fragment without setting any arguments; nothing here reads any.
     */
    public static PwdFragment getInstance() {
        PwdFragment info = new PwdFragment();
        return info;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_pwd;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public PwdChangePresenter createPresenter() {
        return new PwdChangePresenter();
    }

    @Override
    public void model(List<String> psBean) {
        toast("修改成功");
        finishActivity();
    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked() {
        // Trimming makes whitespace-only input count as empty, and spaces around a password are
        // never sent.
        String pwd = mEtPwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            toast("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            toast("新密码不能为空");
            return;
        }
        // Only emptiness is checked here; the outcome of any other rule comes back through model()
        // or the presenter.
        presenter.pwdChange(rootView, pwd, newPwd);
    }
}
