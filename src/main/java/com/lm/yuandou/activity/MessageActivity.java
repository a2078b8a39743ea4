/*
 * A message hub with three entries that open the received-comments, received-likes and contacts
 * screens. It loads no data itself, so no presenter is created.
 */
package com.lm.yuandou.activity;

import android.view.View;

import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;

/**
 * 消息：收到的评论、收到的赞、联系人（私信）。
 */
public class MessageActivity extends ToolBarColorActivity<BasePresenter> {

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public BasePresenter createPresenter() {
        // With a null presenter, nothing in this activity may call presenter.
        return null;
    }

    @OnClick({R.id.miv_com, R.id.miv_zan, R.id.miv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_com:
                startActivity(ComActivity.class);
                break;
            case R.id.miv_zan:
                startActivity(ZanActivity.class);
                break;
            case R.id.miv_contact:
                startActivity(ContactActivity.class);
                break;
        }
    }
}
