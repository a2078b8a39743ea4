/*
 * Turns teen mode off after a password is entered. onViewClicked only rejects an empty entry
 * before calling TeenagerPresenter.teenager. On success, model shows a toast, posts FinishBean and
 * closes the screen.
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
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 青少年模式：输入密码关闭（User/doChange type 4）
 */
public class TeenagerPwdCloseActivity extends ToolBarColorActivity<TeenagerPresenter> implements EntityView<List<String>> {

    @Bind(R.id.et_pwd)
    EditText mEtPwd;

    @Override
    protected String provideTitle() {
        return "关闭青少年模式";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_pwd_input;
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
        // Trimmed, so an entry of only spaces is rejected as empty.
        String pwd = mEtPwd.getText().toString().trim();
        // No length check here; whether the password is right depends on the presenter's request.
        if (TextUtils.isEmpty(pwd)) {
            toast("密码不能为空!");
            return;
        }
        // The last two arguments are null, because closing needs only the password.
        presenter.teenager(rootView, pwd, 4, null, null);
    }

    /**
     * 成功后关闭本页和青少年模式页（TeenagerOpenActivity 收到 FinishBean("finish") 关闭）
     */
    @Override
    public void model(List<String> strings) {
        toast("青少年模式已关闭");
        EventBus.getDefault().post(new FinishBean("finish"));
        finishActivity();
    }
}
