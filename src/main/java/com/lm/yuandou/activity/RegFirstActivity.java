/*
 * Handles the first registration step, where the user types a phone number. Tapping next asks
 * AboutPresenter for about data. When the result reaches model(), the code checks the phone,
 * copies non-empty values into the shared BaseApp model, then opens RegSecondActivity and closes
 * this screen. The policy and protocol links open WebViewActivity with a url and a title. One
 * Bundle is shared by every navigation and is cleared before each use.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.AboutBean;
import com.lm.yuandou.presenter.AboutPresenter;
import com.lm.yuandou.view.base.EntityView;
import com.lm.yuandou.web.WebViewActivity;

public class RegFirstActivity extends ToolBarColorActivity<AboutPresenter> implements EntityView<AboutBean> {


    @Bind(R.id.et_phone)
    EditText mEtPhone;

    @Bind(R.id.iv_back)
    ImageView mIvBack;


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Shared by all navigations from this screen, so each path clears it first; otherwise url and
     * title could ride along into RegSecondActivity.
     */
    private Bundle bundle;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected String provideTitle() {
        // Returns no title because initAllMembersView writes the title text directly into
        // mTvTitle.
        return null;
    }



    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        mTvTitle.setText("注册");

        bundle = new Bundle();

    }

    @OnClick({R.id.ll_next, R.id.tv_policy, R.id.tv_protocol, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_next:

                // The phone field is not checked here, so the request goes out even when it is
                // empty; validation waits for the result in model().
                presenter.about(rootView);


                break;

            case R.id.tv_policy:

                // Drops keys left by an earlier link tap, such as the other page's url.
                bundle.clear();
                bundle.putString("url","http://app.example/api.php/Detail/yinsi");
                bundle.putString("title","隐私政策");
                startActivity(WebViewActivity.class,bundle);
                break;

            case R.id.tv_protocol:
                bundle.clear();
                bundle.putString("url","http://app.example/api.php/Detail/protocol");
                bundle.putString("title","用户协议");
                startActivity(WebViewActivity.class,bundle);

                break;


            case R.id.iv_back:

                finish();

                break;

        }
    }

    @Override
    public AboutPresenter createPresenter() {
        // The presenter is built with this activity's context.
        return new AboutPresenter(getContext());
    }

    @Override
    public void model(AboutBean bean) {

        // The field is read when the response arrives, not at click time, so any edits made while
        // the request was pending are what get sent on.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("电话号码不能为空");
            return;
        }


        // Each value is stored only when non-empty, so an empty field in the response keeps
        // whatever the shared model already held.
        if (!TextUtils.isEmpty(bean.experience1)) {
            BaseApp.getModel().setExpend_min1(bean.experience1);
        }

        if (!TextUtils.isEmpty(bean.experience2)) {
            BaseApp.getModel().setExpend_min2(bean.experience2);
        }
        if (!TextUtils.isEmpty(bean.store_price)) {
            BaseApp.getModel().setBackground(bean.store_price);
        }

        if (!TextUtils.isEmpty(bean.tel)) {
            BaseApp.getModel().setUserPhone(bean.tel);
        }





        bundle.clear();
        bundle.putString("phone", phone);
        // wallet_price is passed on unchecked, unlike the values above, so it may be empty.
        bundle.putString("wallet_price",bean.wallet_price);

        startActivity(RegSecondActivity.class, bundle);
        // Finishing removes this step, so pressing back from the second step does not return here.
        finish();
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
