/*
 * Shows the real-name verification state passed in the "is_ok" intent extra, choosing an image, a
 * message and an optional action button from it. onCreate binds the views with ButterKnife.
 * initAllMembersView reads the extra, fills the views and wires the button. A click on the button
 * opens the payment or verification screen and closes this one.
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

public class RealNameAuthStateActivity extends ToolBarColorActivity {

    @Bind(R.id.iv_state_pic)
    ImageView ivStatePic;
    @Bind(R.id.tv_state_text)
    TextView tvStateText;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * State code read from the intent. The click listener reads it at click time, so it must stay
     * the value the screen was built from.
     */
    private int is_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "实名认证";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.real_name_auth_state_activity;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        is_ok = getIntent().getExtras().getInt("is_ok");
        // These defaults apply to code 2 and to any unmatched code. For example, code 1 shows the
        // unpaid image and text, while the button keeps whatever visibility the layout gives it.
        int res = R.drawable.bg_real_pay;
        String text = "你还未付款，赶快去完成吧！";
        if(is_ok==2) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("去支付");
        }else if(is_ok==3) {
            res = R.drawable.bg_real_ren;
            tvSubmit.setVisibility(View.GONE);
            text = "认证中，请耐心等待";
        }else if(is_ok==5){
            res = R.drawable.bg_real_success;
            tvSubmit.setVisibility(View.GONE);
            text = "恭喜，认证成功";
        }else if(is_ok==4){
            res = R.drawable.bg_real_fail;
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("去认证");
            text = "认证失败，请重新认证";
        }
        // The image and text are set after the branches so that every code, matched or not, gets
        // exactly one image and one message.
        ivStatePic.setImageResource(res);
        tvStateText.setText(text);

        // Only codes 2 and 4 act on a click. Code 2 opens PayRealActivity and code 4 opens
        // RealNameActivity, and both then finish this screen. For other codes the button is hidden
        // or the click does nothing.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(is_ok==2){
                    startActivity(PayRealActivity.class);
                    finishActivity();
                }else if(is_ok==4){
                    startActivity(RealNameActivity.class);
                    finishActivity();
                }
            }
        });
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
