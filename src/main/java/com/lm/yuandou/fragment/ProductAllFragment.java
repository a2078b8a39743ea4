/*
 * Lists every product of the merchant (the presenter is built with status 0) and handles the
 * buttons on each row: delete, list/unlist, edit and feature/unfeature. Each button sends an
 * action code, the product id and the row position to ProductEditPresenter.productChange. The
 * reply comes back through model(), which applies the same change to the adapter's rows and
 * redraws them, so the list updates without a refetch. Codes: 1 list, 2 unlist, 3 delete, 6
 * feature, 7 unfeature. is_sell 1 means on sale and 2 means off sale. recommend 2 marks the
 * featured product and 1 marks the rest.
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
 * des:商家管理 全部
 */
public class ProductAllFragment extends SwipeRefreshFragment<ProductEditPresenter,
        ProductManagerAdapter,ProductEditBean.EditBean> implements ProListView<ProductEditBean.EditBean> {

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
        // position indexes adapter.getData(), the same list that model() later edits with the
        // position it gets back.
        ProductEditBean.EditBean bean = (ProductEditBean.EditBean) adapter.getData().get(position); //获取到当前的item的数据源
        String productId = bean.productId; //获取当前item的id
        switch (view.getId()) {
            case R.id.tv_delete: //删除
                presenter.productChange(rootView,productId,3,position);
                break;
            case R.id.tv_down: //上下架
                // An on-sale product (is_sell 1) asks for code 2 to unlist it, and an off-sale one
                // (2) asks for code 1. Any other value sends no request.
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
            case R.id.tv_tui: //主推,取消主推
                // recommend 1 means not featured, so the button requests code 6; any other value
                // is treated as featured and requests 7.
                if (1 == bean.recommend){
                    presenter.productChange(rootView,productId,6,position);
                }else {
                    presenter.productChange(rootView,productId,7,position);
                }
                break;
        }
    }

    @Override
    public ProductEditPresenter createPresenter() {
        // 0 is the status this "all" tab passes, next to 1, 2 and 3 in the sibling tabs.
        return new ProductEditPresenter(null,0);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void model(List<String> list,int type,int position) {
        // This is the adapter's own list, so changes made here show after notifyDataSetChanged.
        List<ProductEditBean.EditBean> data = adapter.getData();
        switch (type) {
            case 1: //上架
                toast("上架成功");
                // The row stays and only its status flips, because this tab holds products in
                // every state.
                data.get(position).is_sell = 1;
                break;
            case 2: //下架
                toast("下架成功");
                data.get(position).is_sell = 2;
                break;
            case 3: //删除
                toast("删除成功");
                // Removing moves every later row up by one, so positions taken before this reply
                // now point one row further on.
                data.remove(position);
                break;
            case 6: //主推
                toast("主推成功");
                // Only one product stays featured: every row is reset to 1 first, then the chosen
                // row is set to 2. For example, recommend [2,1,1] with position 2 becomes [1,1,2].
                for (int i = 0;i <data.size();i++){
                    data.get(i).recommend = 1;//取消主推
                }
                data.get(position).recommend = 2; //单独主推
                break;
            case 7: //取消主推
                toast("取消主推成功");
                // Unfeaturing resets every row, not only the one at position.
                for (int i = 0;i <data.size();i++){
                    data.get(i).recommend = 1;//取消主推
                }
                break;
        }
        // The redraw runs for every type, including unknown ones, which leave the rows unchanged.
        adapter.notifyDataSetChanged();
    }
}
