/*
 * Shows the state of a city partner application taken from the int extra city_status: an image and
 * message chosen by status, plus a link that reopens the application form and closes this screen.
 * It has no presenter, and all work happens in initAllMembersView.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;

/**
 * Describe: 城市合伙人状态
 */
public class CityPartnerStateActivity extends ToolBarColorActivity {

    @Bind(R.id.iv_city_pic)
    ImageView ivCityPic;
    @Bind(R.id.tv_city_text)
    TextView tvCityText;
    @Bind(R.id.tv_city_submit)
    TextView tvCitySubmit;

    private int city_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return "城市合伙人";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city_partner_state;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getExtras returns null when the intent carries no extras, so callers must start this
        // screen with a Bundle; a missing city_status key reads as 0.
        Bundle extras = getIntent().getExtras();
        city_status = extras.getInt("city_status");
        int src = R.drawable.bg_city_shen;
        String text = "审核中";
        // Status 2 and 3 hide the link and 4 shows it as a retry; any other value keeps the review
        // image and text, with the link left at its layout visibility.
        if (city_status == 2) {
            text = "您提交的资料正在申请中，请耐心等待";
            tvCitySubmit.setVisibility(View.GONE);
        } else if (city_status == 3) {
            src = R.drawable.bg_city_success;
            text = "恭喜您，成为城市合伙人";
            tvCitySubmit.setVisibility(View.GONE);
        } else if (city_status == 4) {
            src = R.drawable.bg_city_fail;
            text = "认证失败，请重新认证";
            tvCitySubmit.setVisibility(View.VISIBLE);
            tvCitySubmit.setText("去认证");
        }
        ivCityPic.setImageResource(src);
        tvCityText.setText(text);

        // The listener is set for every status but can only fire while the link is visible.
        tvCitySubmit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               startActivity(CityPartnerActivity.class);
               finishActivity();
           }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
