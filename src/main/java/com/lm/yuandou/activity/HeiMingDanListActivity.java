/*
 * Shows the list of blocked users. initAllMembersView requests the list. model keeps it in mData
 * and gives it to a HeiMingDanListAdapter, with this activity as the click listener. The adapter's
 * button and row callbacks pass a position into mData, which is used either to unblock that member
 * or to open UserInfoActivity with their memberId.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.HeiMingDanListAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.HeiMingDanListBean;
import com.lm.yuandou.presenter.HeiMingDanListPresenter;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

/**
 * 黑名单：拉黑的用户，“移除”解除拉黑，点条目看该用户主页。
 */
public class HeiMingDanListActivity extends ToolBarColorActivity<HeiMingDanListPresenter>
        implements EntityView<HeiMingDanListBean>, HeiMingDanListAdapter.OnHeiClickListener {

    @Bind(R.id.lv_list)
    ListView mLvList;
    /**
     * Null until model runs; every position the adapter reports indexes into it.
     */
    private List<HeiMingDanListBean.ListBean> mData;

    @Override
    protected String provideTitle() {
        return "黑名单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_heimingdan_list;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.heiMingDanList(rootView);
    }

    @Override
    public HeiMingDanListPresenter createPresenter() {
        return new HeiMingDanListPresenter();
    }

    @Override
    public void model(HeiMingDanListBean bean) {
        mData = bean.getList();
        // Passing this as the third argument makes setBtnClick and setItemClick below the
        // adapter's callbacks.
        mLvList.setAdapter(new HeiMingDanListAdapter(this, mData, this));
    }

    @Override
    public void setBtnClick(int position) {
        // Only the memberId at that position is sent to the presenter.
        presenter.yiChu(rootView, mData.get(position).getMemberId());
    }

    @Override
    public void setItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", mData.get(position).getMemberId());
        startActivity(UserInfoActivity.class, bundle);
    }
}
