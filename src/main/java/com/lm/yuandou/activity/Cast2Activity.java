/*
 * Runs the second step of the sign-up: it adds a skill name and description to the OptionBean
 * carried from Cast1Activity and passes it on to Cast3Activity. When opened with an IsKaiBean
 * whose is_kai status is 2 to 6, it first shows a blocking dialog built from the bean's texts. The
 * dialog's button routes to the screen for that status. The extras Bundle is kept in a field and
 * reused, after clearing, for those routes.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.IsKaiBean;
import com.lm.yuandou.bean.OptionBean;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 成为主播
 */
public class Cast2Activity extends ToolBarColorActivity {
    @Bind(R.id.et_des)
    EditText mEtDes;
    @Bind(R.id.et_choose)
    EditText mEtChoose;
    /**
     * Starts as an empty bean, so a start without "option" still yields a bean to fill and
     * forward.
     */
    private OptionBean mOption = new OptionBean();
    private IsKaiBean bean;
    private Bundle bundle;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Cast1 passes its step under "option", LiveHallActivity an IsKaiBean; other starters
        // pass nothing, which leaves the form open.
        bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        bean = (IsKaiBean) bundle.getSerializable("IsKaiBean");
        if (bundle.getSerializable("option") != null) mOption = (OptionBean) bundle.getSerializable("option");
        // A missing bean maps to 0, which matches no case, as does any status outside 2 to 6, so
        // the form stays usable; for example, is_kai 1 shows no dialog.
        switch (bean == null ? 0 : bean.getIs_kai()) {
            case 2:
                showPop();
                break;
            case 3:
                showPop();
                break;
            case 4:
                showPop();
                break;
            case 5:
                showPop();
                break;
            case 6:
                showPop();
                break;
        }

    }

    /**
     * Reads bean without a null check, so it relies on the caller having a bean, as
     * initAllMembersView ensures. Touch and Back cannot dismiss the dialog, so its button is the
     * only way out.
     */
    public void showPop() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_hostl)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        TextView title = anyLayer.getView(R.id.tv_title);
                        TextView desc = anyLayer.getView(R.id.tv_desc);
                        TextView affirm = anyLayer.getView(R.id.tv_affirm);
                        title.setText(bean.getIs_kai_title());
                        desc.setText(bean.getIs_kai_info());
                        affirm.setText(bean.getIs_kai_button());
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Status 2 goes to RealNameActivity. Statuses 3, 4 and 5 go to
                        // RealNameAuthStateActivity with is_ok 2, 3 and 4. Status 6 goes to
                        // PayHostlActivity with the bean under "IsKaiBean1". Only status 3 leaves
                        // this screen open behind the next one.
                        switch (bean.getIs_kai()) {
                            case 2:
                                startActivity(RealNameActivity.class);
                                finishActivity();
                                break;
                            case 3:
                                // clear drops the incoming "IsKaiBean" and "option" entries, so
                                // the next screen gets only its own key.
                                bundle.clear();
                                bundle.putInt("is_ok", 2);
                                startActivity(RealNameAuthStateActivity.class, bundle);
                                break;
                            case 4:
                                bundle.clear();
                                bundle.putInt("is_ok", 3);
                                startActivity(RealNameAuthStateActivity.class, bundle);
                                finishActivity();
                                break;
                            case 5:
                                bundle.clear();
                                bundle.putInt("is_ok", 4);
                                startActivity(RealNameAuthStateActivity.class, bundle);
                                finishActivity();
                                break;
                            case 6:
                                bundle.clear();
                                bundle.putSerializable("IsKaiBean1", bean);
                                startActivity(PayHostlActivity.class, bundle);
                                finishActivity();
                                break;
                        }
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected String provideTitle() {
        return "成为主播";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_2;
    }

    /**
     * No presenter: this step only validates and forwards.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // After trimming, the skill must be 1 to 10 characters and the description 1 to
                // 100, checked in that order; an 11-character skill is rejected before the
                // description is read. length counts UTF-16 units, so each Chinese character
                // counts as one.
                String choose = mEtChoose.getText().toString().trim();
                if (TextUtils.isEmpty(choose)) {
                    toast("才艺不能为空");
                    return;
                }
                if (choose.length() > 10) {
                    toast("才艺不能超过10个字");
                    return;
                }
                String des = mEtDes.getText().toString().trim();
                if (TextUtils.isEmpty(des)) {
                    toast("才艺说明不能为空");
                    return;
                }
                if (des.length() > 100) {
                    toast("才艺说明不能超过100个字");
                    return;
                }
                // The skill fields are written into the bean received from Cast1Activity, so the
                // name, ID number and photo keys travel on to Cast3Activity with them.
                if (mOption != null) {
                    mOption.skill = choose;
                    mOption.skill_intro = des;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("option", mOption);
                startActivity(Cast3Activity.class, bundle);
                // Turns off the transition animation; finish drops this step from the back stack.
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }
}
