/*
 * Lists products that match a keyword passed in the launch extras, and lets the user toggle sale
 * state, edit or delete each one. createPresenter hands the keyword to ProductEditPresenter. Row
 * button taps call presenter.productChange with an action code and the row position. The reply
 * arrives in model, which changes that row in the adapter's list and redraws it. An empty result
 * shows the empty layout.
 */
package com.lm.yuandou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.ProductManagerAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.ProductEditBean;
import com.lm.yuandou.presenter.ProductEditPresenter;
import com.lm.yuandou.view.ProListView;

import java.util.List;

public class ProductSearchActivity extends SwipeRefreshColorActivity<ProductEditPresenter, ProductManagerAdapter, ProductEditBean.EditBean> implements ProListView<ProductEditBean.EditBean>
{
    /**
     * Reused for every edit launch and cleared before each use, so no stale extras reach the next
     * launch.
     */
    private Bundle mBundle;

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_search_product;
    }

    @Override
    protected String provideTitle()
    {
        return "搜索";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager()
    {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideButton() { return null; }

    @Override
    protected void initAllMembersView()
    {
        super.initAllMembersView();
        mBundle = new Bundle();
    }

    @Override
    protected ProductManagerAdapter provideAdapter()
    {
        // data is the inherited list, and the adapter is built on it.
        return new ProductManagerAdapter(getContext(), data);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        super.onItemChildClick(adapter, view, position);
        ProductEditBean.EditBean bean = (ProductEditBean.EditBean) adapter.getData().get(position);
        String productId = bean.productId;
        switch(view.getId()) {
            case R.id.tv_down:
                // is_sell 1 sends code 2 and is_sell 2 sends code 1, so the button flips the
                // state; any other value sends nothing. These codes match the cases handled in
                // model.
                if(bean.is_sell == 1)
                    presenter.productChange(rootView, productId, 2, position);
                else if (bean.is_sell == 2)
                    presenter.productChange(rootView, productId, 1, position);
                break;
            case R.id.tv_edit:
                mBundle.clear();
                mBundle.putString("productId", productId);
                startActivity(ProductInfoActivity.class, mBundle);
                break;
            case R.id.tv_delete:
                presenter.productChange(rootView, productId, 3, position);
                break;
        }
    }

    @Override
    public ProductEditPresenter createPresenter()
    {
        // Needs extras holding "key", which ProductManagerActivity supplies when it starts this
        // screen; with no extras this call throws.
        String key = getIntent().getExtras().getString("key");
        return new ProductEditPresenter(key, 0);
    }

    @Override
    protected void setEmptyView()
    {
        super.setEmptyView();
        // Binding first gives the empty layout a RecyclerView to inflate into; BaseQuickAdapter
        // needs this before setEmptyView takes a layout id.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void model(List<String> list, int type, int position)
    {
        // type selects the change: 1 marks the row on sale, 2 off sale, and 3 removes it. The list
        // is edited in place, so deleting position 2 of 5 rows leaves 4 and shifts the later rows
        // up.
        List<ProductEditBean.EditBean> data = ((ProductManagerAdapter) adapter).getData();
        switch(type) {
            case 1:
                toast("上架成功");
                data.get(position).is_sell = 1;
                break;
            case 2:
                toast("下架成功");
                data.get(position).is_sell = 2;
                break;
            case 3:
                toast("删除成功");
                data.remove(position);
                break;
        }
        // Runs for every type, including unknown ones that change nothing.
        adapter.notifyDataSetChanged();
    }

    /**
     * Taps on a row itself do nothing; only the row's buttons act.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {}
}
