/*
 * Lists the products that are off sale (the presenter is built with status 2) and gives each row a
 * list/unlist button and an edit button. The list/unlist button sends an action code and the row
 * position to ProductEditPresenter.productChange. When the reply arrives, model() shows a toast
 * and removes that row, because a product whose status changed no longer belongs in this tab. The
 * edit button opens ProductInfoActivity with the product id.
 */
package com.lm.yuandou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ProductInfoActivity;
import com.lm.yuandou.adapter.ProductManagerAdapter;
import com.lm.yuandou.base.SwipeRefreshFragment;
import com.lm.yuandou.bean.ProductEditBean;
import com.lm.yuandou.presenter.ProductEditPresenter;
import com.lm.yuandou.view.ProListView;

import java.util.List;

/**
 * des:商家管理 已下架
 */
public class ProductDownFragment extends SwipeRefreshFragment<ProductEditPresenter,
        ProductManagerAdapter,ProductEditBean.EditBean> implements ProListView<ProductEditBean
        .EditBean> {

    /**
     * Reused for each edit navigation and cleared before each use.
     */
    private Bundle mBundle;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_product;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View v) {
        super.initAllMembersView(v);
        mBundle = new Bundle();
    }

    @Override
    protected ProductManagerAdapter provideAdapter() {
        return new ProductManagerAdapter(getContext(),data);
    }

    /**
     * Tapping a whole row does nothing; only the child buttons act.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // position indexes adapter.getData(), the same list that model() later removes from.
        ProductEditBean.EditBean bean = (ProductEditBean.EditBean) adapter.getData().get(position); //获取到当前的item的数据源
        String productId = bean.productId; //获取当前item的id
        switch (view.getId()) {
            case R.id.tv_down: //上下架
                // is_sell 1 requests code 2 and is_sell 2 requests code 1; any other value sends
                // nothing.
                if (bean.is_sell == 1){
                    presenter.productChange(rootView,productId,2,position);
                }else if (bean.is_sell == 2){
                    presenter.productChange(rootView,productId,1,position);
                }
                break;
            case R.id.tv_edit: //编辑
                mBundle.clear();
                mBundle.putString("productId",productId);
                startActivity(ProductInfoActivity.class,mBundle);
                break;
        }
    }

    @Override
    public ProductEditPresenter createPresenter() {
        // 2 is the status filter for this off-sale tab.
        return new ProductEditPresenter(null,2);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void model(List<String> list,int type,int position) {
        // The switch only chooses the toast; an unknown type shows no toast but still removes the
        // row below.
        switch (type) {
            case 1: //上架
                toast("上架成功");
                break;
            case 2: //下架
                toast("下架成功");
                break;
            case 3: //删除
                toast("删除成功");
                break;
        }
        // Every reply removes the row at position, whatever its type. For example, relisting the
        // row at position 1 in [A,B,C] leaves [A,C].
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
    }
}
