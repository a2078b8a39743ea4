/*
 * Reuses the password-change form layout for the payment password. After checking that both
 * trimmed fields are non-blank, the button handler calls this class's own pwdPayChange. That
 * method encrypts the member id and both passwords into one value and sends it through
 * HttpUtils.pwdPayChange directly, not through the presenter. On success it shows a success toast
 * and closes the host activity.
 */
package com.lm.yuandou.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarFragment;
import com.lm.yuandou.network.HttpUtils;
import com.lm.yuandou.network.SubscriberRes;
import com.lm.yuandou.presenter.PwdChangePresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.base.EntityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:密码修改
 */
@SuppressLint("ValidFragment")
public class PwdPayFragment extends ToolBarFragment<PwdChangePresenter> implements EntityView<List<String>> {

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

    public static PwdPayFragment getInstance() {
        PwdPayFragment info = new PwdPayFragment();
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
        // This request goes out from here; the presenter's pwdChange is not called on this path.
        pwdPayChange(rootView,pwd,newPwd);
    }

    //支付密码修改
    public void pwdPayChange(View view,String old,String newPwd){
        // The member id comes from BaseApp's model, so that model must already hold the signed-in
        // member when this runs.
        Map<String, Object> params = new HashMap();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("old_password", old);
        params.put("new_password", newPwd);
        // All three fields are folded into one encrypted string and sent as the single "parameter"
        // entry of the request map.
        String parameter = GeneralUtil.encryptParams(params); //加密后的参数
        Map<String,Object> maps = new HashMap<>();
        maps.put("parameter",parameter);
        // SubscriberRes receives the root view; onSuccess does the same as model(), a success
        // toast and then closing the activity.
        HttpUtils.pwdPayChange(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> psBean) {
                PwdPayFragment.this.toast("修改成功");
                PwdPayFragment.this.finishActivity();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are handled only by SubscriberRes's own onError; the form stays open.
                super.onError(e);
            }

            // Overridden with an empty body, so whatever SubscriberRes does in this step does not
            // run for this request.
            @Override
            public void completeDialog() {

            }
        },maps);
    }
}
