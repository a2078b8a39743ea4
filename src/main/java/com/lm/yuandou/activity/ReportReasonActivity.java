/*
 * Lists report reasons for a video: the base RecycleViewColorActivity shows its data list through
 * RepReasonAdapter, and the reasons are requested once from RepReasonPresenter when the views are
 * set up. The paging hook, the refresh and loadMore callbacks and item clicks all have empty
 * bodies in this class.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.RepReasonAdapter;
import com.lm.yuandou.base.RecycleViewColorActivity;
import com.lm.yuandou.bean.RepReasonBean;
import com.lm.yuandou.presenter.RepReasonPresenter;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public class ReportReasonActivity extends RecycleViewColorActivity<RepReasonPresenter, RepReasonAdapter, RepReasonBean>
        implements ArrayView<RepReasonBean> {

  @Override
  protected void initAllMembersView() {
    super.initAllMembersView();
    presenter.getList(rootView, 1, 100, 0);
  }

  @Override
  protected void setLoadMore() {

  }
  @Override
  protected RecyclerView.LayoutManager provideLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  @Override
  public RepReasonPresenter createPresenter() {
    return new RepReasonPresenter();
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_report_reason;
  }

  @Override
  protected String provideTitle() {
    return "视频举报";
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  protected RepReasonAdapter provideAdapter() {
    // Both ids default to empty strings when the intent has no extras or lacks the key; the member
    // id is read from the "memberIds" key, and both go to the adapter along with the base class's
    // data list.
    String videoId = "";
    String memberId = "";
    Bundle bundle = getIntent().getExtras();
    if (bundle!=null && bundle.containsKey("videoId")){
      videoId = bundle.getString("videoId");
    }
    if (bundle!=null && bundle.containsKey("memberIds")){
      memberId = bundle.getString("memberIds");
    }
    return new RepReasonAdapter(getContext() ,data, videoId, memberId);
  }

  @Override
  public void refresh(List<RepReasonBean> bean, int nextPage) {

  }

  @Override
  public void loadMore(List<RepReasonBean> bean, int nextPage) {

  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

  }

}
