/*
 * Two-pane category screen: the left list holds top categories and the right list the second-level
 * items of the selected one. initAllMembersView attaches empty adapters and requests data, model
 * fills the left list and shows the first category's children, and a left tap asks the presenter
 * for that category's group, which arrives through notify.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lm.yuandou.R;
import com.lm.yuandou.adapter.ShopCategoryAdapter;
import com.lm.yuandou.adapter.ShopCategoryGroupAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.ProductCategoryBeen;
import com.lm.yuandou.presenter.ShopCategoryPresenter;
import com.lm.yuandou.view.ShopCategoryView;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryActivity extends ToolBarColorActivity<ShopCategoryPresenter> implements ShopCategoryView<ProductCategoryBeen> {

    @Bind(R.id.rv_left)
    RecyclerView rvLeft;
    @Bind(R.id.rv_right)
    RecyclerView rvRight;

    private ShopCategoryAdapter mCategoryAdapter;
    private ShopCategoryGroupAdapter mGroupAdapter;

    @Override
    public ShopCategoryPresenter createPresenter() {
        return new ShopCategoryPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Both lists get adapters on empty data, so they are attached before any result arrives.
        mCategoryAdapter = new ShopCategoryAdapter(new ArrayList<>());
        mGroupAdapter = new ShopCategoryGroupAdapter(new ArrayList<>());
        rvLeft.setAdapter(mCategoryAdapter);
        rvRight.setAdapter(mGroupAdapter);
        mCategoryAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Clearing every check before setting the tapped one leaves exactly one category
            // marked; notifyDataSetChanged then redraws every row so the old mark disappears.
            for (ProductCategoryBeen been :
                    (List<ProductCategoryBeen>) baseQuickAdapter.getData()) {
                been.setCheck(false);
            }
            ProductCategoryBeen been = (ProductCategoryBeen) baseQuickAdapter.getData().get(i);
            been.setCheck(true);
            // The right list changes only when notify is called with the result.
            presenter.getGroupItem(i, been.getId());
            baseQuickAdapter.notifyDataSetChanged();
        });

        mGroupAdapter.setOnItemClickListener((adapter, view, position) -> {

            ProductCategoryBeen.SecondBean been = (ProductCategoryBeen.SecondBean) adapter.getData().get(position);
        });
        presenter.getData(rootView);
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_category;
    }

    @Override
    protected String provideTitle() {
        return "分类";
    }

    @Override
    public void model(List<ProductCategoryBeen> bean) {
        mCategoryAdapter.setNewData(bean);
        // An empty category list leaves the right list unchanged.
        if (bean.size() > 0)
            mGroupAdapter.setNewData(bean.get(0).getSecond());
    }

    @Override
    public void notify(List<ProductCategoryBeen.SecondBean> list) {
        // An empty result still replaces the right list, with a new empty list, so items from the
        // previous category stop showing.
        if (list.size() > 0) {
            mGroupAdapter.setNewData(list);
        } else {
            mGroupAdapter.setNewData(new ArrayList<>());
        }
    }
}
