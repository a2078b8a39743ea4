/*
 * Lists the user's addresses and lets the caller pick one. The list is fetched again in every
 * onResume, so coming back from AddAdsActivity after an add or edit shows fresh data, and
 * successDel fetches it again after a delete. A row tap returns the chosen AddrBean under
 * "addrInfo" with RESULT_OK and finishes; tv_change opens the editor with that row's addressId,
 * and tv_delete asks the presenter to delete it.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.AddrAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.AddrBean;
import com.lm.yuandou.presenter.AddrPresenter;
import com.lm.yuandou.view.AddrView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址：点一行选中并把 "addrInfo" 交回确认订单页；右上角新增，行内编辑、删除
 */
public class AddrActivity extends ToolBarColorActivity<AddrPresenter> implements AddrView<List<AddrBean>>,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private AddrAdapter mAdapter;

    @Override
    protected String provideTitle() {
        return "收货地址";
    }

    @Override
    protected String provideButton() {
        return "新增";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_addr;
    }

    @Override
    public AddrPresenter createPresenter() {
        return new AddrPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Starts with an empty list so the RecyclerView already has an adapter before the first
        // addrList reply reaches model.
        mAdapter = new AddrAdapter(new ArrayList<>());
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.addrList(rootView);
    }

    @Override
    public void model(List<AddrBean> list) {
        // setNewData replaces the whole list instead of appending, so repeated reloads do not
        // duplicate rows.
        mAdapter.setNewData(list);
    }

    @Override
    public void successDel() {
        toast("删除成功");
        presenter.addrList(rootView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // putSerializable needs AddrBean to be Serializable; the caller reads the row back from
        // the result extras.
        bundle.putSerializable("addrInfo", (AddrBean) adapter.getData().get(position));
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AddrBean addr = (AddrBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_change:
                Bundle bundle = new Bundle();
                bundle.putString("addressId", addr.addressId);
                startActivity(AddAdsActivity.class, bundle);
                break;
            case R.id.tv_delete:
                presenter.Deladdress(rootView, addr.addressId);
                break;
        }
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked(View view) {
        // Opening the editor without extras makes it add a new address.
        startActivity(AddAdsActivity.class);
    }
}
