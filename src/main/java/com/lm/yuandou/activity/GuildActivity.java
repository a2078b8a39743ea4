/*
 * Searches guilds by name and lets the user join or leave one. A search stores the trimmed word in
 * GuildListPresenter and refreshes the list. A child click on a row sends a join or leave request
 * for that guild and records which in mType. When the enter callback arrives, it shows the
 * matching message and refreshes again.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.GuildAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.GuildListBean;
import com.lm.yuandou.presenter.GuildListPresenter;
import com.lm.yuandou.view.EnterView;

import java.util.List;

/**
 * Describe: 公会：按名称搜索公会（Guild/guildList），加入或退出（Guild/doChange type 1 加入，2 退出）
 */
public class GuildActivity extends SwipeRefreshColorActivity<GuildListPresenter, GuildAdapter, GuildListBean.GuildList> implements EnterView<GuildListBean.GuildList> {

    @Bind(R.id.et_search)
    EditText mEtSearch;

    /**
     * 1 means join and 2 means leave. It is set before each request and read in enter, so a second
     * tap before the first reply overwrites it.
     */
    private int mType;

    @Override
    protected String provideTitle() {
        return "公会";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guild;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected GuildAdapter provideAdapter() {
        return new GuildAdapter(getContext(), data);
    }

    @Override
    public GuildListPresenter createPresenter() {
        return new GuildListPresenter(getContext(), null);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        String word = mEtSearch.getText().toString().trim();
        // Blank or whitespace-only input only shows a toast, and no search is sent.
        if (TextUtils.isEmpty(word)) {
            toast("请输入公会名称");
            return;
        }
        presenter.setWord(word);
        requestDataRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is taken from this activity's adapter field by the clicked position.
        GuildListBean.GuildList item = this.adapter.getData().get(position);
        // is_in 2：已在该公会，点击退出；否则加入
        mType = item.is_in == 2 ? 2 : 1;
        presenter.addGuild(rootView, item.guildId, mType);
    }

    @Override
    public void enter(List<String> data) {
        // The returned list is not used; the message depends only on mType.
        toast(mType == 1 ? "加入成功" : "退出成功");
        requestDataRefresh();
    }
}
