/*
 * Level screen: it shows a vertical list of LevelBean entries supplied by LevelPresenter. The list
 * starts empty in initAllMembersView. Each onResume asks the presenter again, and the result
 * arrives through level(), which swaps in the new data.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.LevelAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.LevelBean;
import com.lm.yuandou.presenter.LevelPresenter;
import com.lm.yuandou.view.LevelView;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends ToolBarColorActivity<LevelPresenter> implements LevelView<List<LevelBean>> {
    @Bind(R.id.rlv_adr_list)
    RecyclerView rlvAdrList;
    private LevelAdapter levelAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        appBar.setBackgroundColor(getResources().getColor(R.color.background));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter starts with an empty list, so the RecyclerView already has an adapter before
        // any data arrives.
        levelAdapter = new LevelAdapter(getApplicationContext(),new ArrayList<>());
        rlvAdrList.setLayoutManager(layoutManager);
        rlvAdrList.setAdapter(levelAdapter);
    }

    @Override
    public LevelPresenter createPresenter() {
        return new LevelPresenter(getApplicationContext());
    }

    @Override
    public void level(List<LevelBean> data) {
        // setNewData replaces the adapter's contents instead of appending, so repeated loads do
        // not duplicate rows.
        levelAdapter.setNewData(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made on every resume, not just once, so the levels are reloaded each time
        // the user returns to this screen.
        presenter.level(rootView);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_level;
    }

    @Override
    protected String provideTitle() {
        return "我的等级";
    }
}
