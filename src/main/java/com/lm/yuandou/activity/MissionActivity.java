/*
 * Shows three mission lists as swipeable pages under a tab bar with dividers between the tabs.
 * initAllMembersView builds one MissionItemFragment per id and pairs each with a title by
 * position. It hands both lists to a fragment adapter, and the tab layout takes its tabs from the
 * pager. Activity results are passed on to every fragment the manager holds.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.BaseFragmentAdapter;
import com.lm.yuandou.base.BasePresenter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.fragment.MissionItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MissionActivity extends ToolBarColorActivity {


    @Bind(R.id.xTablayout)
    TabLayout xTablayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Each id becomes one page, in order, so the title list in initAllMembersView must keep the
     * same length and order.
     */
    private String[] id = {"1", "2", "3"};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.mission_activity;
    }

    @Override
    protected String provideTitle() {
        return "任务包";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        List<String> stringList = new ArrayList<>();
        stringList.add("可领取");
        stringList.add("兑换");
        stringList.add("已过期");
        for (String s : id) {
            fragments.add(MissionItemFragment.getInstance(s));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, stringList);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps two pages on each side of the current one alive, so with three pages
        // none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        xTablayout.setupWithViewPager(viewPager);
        // The tab bar's first child is the row that holds the tab views, so dividers set on it
        // appear between the tabs only.
        LinearLayout linearLayout = (LinearLayout) xTablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_missiondivider));

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().getFragments();
        // Forwards the result, with its codes unchanged, to each fragment the support manager
        // currently holds.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


}
