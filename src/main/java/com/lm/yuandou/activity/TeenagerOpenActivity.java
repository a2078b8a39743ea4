/*
 * Screen shown while teenager mode is on, offering close, change password and forgot password
 * actions. When the back extra is true, the back icon is hidden and the back key is not passed to
 * the default handling. When it is false, a RegEvent is posted on the default EventBus instead.
 * The activity listens on that bus for a FinishBean whose msg is finish to close itself,
 * registering at start-up and unregistering in onDestroy.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lm.yuandou.R;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.FinishBean;
import com.lm.yuandou.bean.RegEvent;
import com.lm.yuandou.presenter.TeenagerPresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 青少年模式
 */
public class TeenagerOpenActivity extends ToolBarColorActivity<TeenagerPresenter> implements EntityView<List<String>> {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    private boolean mBack;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_open;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TeenagerPresenter createPresenter() {
        return new TeenagerPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Bundle extras = getIntent().getExtras();
        EventBus.getDefault().register(this);
        // A missing back extra reads as false, which takes the branch that keeps the back icon and
        // posts the RegEvent.
        mBack = extras.getBoolean("back");
        if (mBack) {
            mIvBack.setVisibility(View.GONE);
        } else {
            EventBus.getDefault().post(new RegEvent("teenager","1"));
        }
    }

    @Subscribe
    public void event(FinishBean bean) {
        // Only the msg finish closes the screen; any other FinishBean message is ignored.
        if (bean.getMsg().equals("finish")) {
            finish();
        }
    }

    @OnClick({R.id.btn_close, R.id.btn_change, R.id.btn_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                startActivity(TeenagerPwdCloseActivity.class);
                break;
            case R.id.btn_change:
                startActivity(TeenagerPwdChangeActivity.class);
                break;
            case R.id.btn_forget:
                startActivity(TeenagerPwdForgetActivity.class);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the activity's default back handling, so
        // back does nothing while mBack is true. Other keys, and back when mBack is false, go
        // through normally.
        if (KeyEvent.KEYCODE_BACK == keyCode && mBack) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means unregister is only called for a subscriber the default EventBus
        // currently knows.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void model(List<String> strings) {

    }
}
