/*
 * Sets a teen-mode password. onViewClicked trims both entries and checks them in order. It then
 * sends the password through TeenagerPresenter.teenager. On success, model shows a toast, posts
 * the FinishBean on EventBus and closes the screen.
 */
package com.lm.yuandou.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.FinishBean;
import com.lm.yuandou.presenter.TeenagerPresenter;
import com.lm.yuandou.utils.TextUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 青少年模式：设置密码并开启（User/doChange type 2）
 */
public class TeenagerPwdActivity extends ToolBarColorActivity<TeenagerPresenter> implements EntityView<List<String>> {

    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_confirm)
    EditText mEtConfirm;

    @Override
    protected String provideTitle() {
        return "设置密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_pwd;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TeenagerPresenter createPresenter() {
        return new TeenagerPresenter(getContext());
    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked() {
        // Both entries are trimmed, so " abc123 " and "abc123" count as the same password.
        String pwd = mEtPwd.getText().toString().trim();
        String confirm = mEtConfirm.getText().toString().trim();
        // The checks run in order: empty, then the TextUtil length rule, then match. The first
        // failure shows its toast and stops.
        if (TextUtils.isEmpty(pwd)) {
            toast("密码不能为空!");
            return;
        }
        if (!TextUtil.isPasswordLengthLegal(pwd)) {
            toast("密码为长度6-20位的字母或数字组合");
            return;
        }
        // The confirmation has no separate empty check; an empty confirmation simply fails this
        // comparison.
        if (!pwd.equals(confirm)) {
            toast("两次输入的密码不一致");
            return;
        }
        // The old-password slot and the last argument are null for this call.
        presenter.teenager(rootView, pwd, 2, null, null);
    }

    /**
     * 成功后关闭本页和青少年模式页（TeenagerOpenActivity 收到 FinishBean("finish") 关闭）
     */
    @Override
    public void model(List<String> strings) {
        toast("青少年模式已开启");
        EventBus.getDefault().post(new FinishBean("finish"));
        finishActivity();
    }
}
