/*
 * Shows the record screen under a fixed title by placing one MyYuanDouFragment in the frg_record
 * container. The screen has no presenter.
 */
package com.lm.yuandou.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lm.yuandou.R;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.fragment.MyYuanDouFragment;

public class MissionRecordActivity extends ToolBarColorActivity {


    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected int provideContentViewId() {
        return R.layout.mission_record_activity;
    }

    @Override
    protected String provideTitle() {
        return "缘豆记录";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        fragmentManager = getSupportFragmentManager();
        // If the container already holds a fragment, as when the system recreates the activity and
        // restores its fragments, no second copy is added.
        if (fragmentManager.findFragmentById(R.id.frg_record) != null) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        MyYuanDouFragment myYuanDouFragment = new MyYuanDouFragment();
        fragmentTransaction.add(R.id.frg_record,myYuanDouFragment);
        // commit schedules the add rather than running it at once, so the fragment is not yet
        // attached when this method returns.
        fragmentTransaction.commit();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
