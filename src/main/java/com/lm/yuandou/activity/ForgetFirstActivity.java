/*
 * Forgotten-password screen holding thirteen bound views for the phone number, code, new password
 * and its confirmation. Only the back icon has behaviour: clicking it closes the activity. It
 * creates no presenter, and its hook for updating the UI after an async task is empty.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarSmsActivity;

public class ForgetFirstActivity extends ToolBarSmsActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_head)
    TextView tvHead;
    @Bind(R.id.iv_col)
    ImageView ivCol;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code_code)
    EditText etCodeCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.et_pass)
    EditText etPass;
    @Bind(R.id.et_pass_confirm)
    EditText etPassConfirm;
    @Bind(R.id.tv_register)
    TextView tvRegister;

    @Override
    protected void updateUIPostAsyncTask() {

    }

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding looks up views in the content view, so it has to run after that view is set; it
        // fills all thirteen fields and attaches the back listener.
        super.onCreate(savedInstanceState);
        //使得Activity类在上面的View类的注解能够生效
        ButterKnife.bind(this);
    }
}
