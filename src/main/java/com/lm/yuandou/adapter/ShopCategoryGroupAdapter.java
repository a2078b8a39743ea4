/*
 * Lists the second-level groups of a category, each with its title and a nested list of its
 * third-level entries drawn by ShopGroupItemAdapter. Tapping a third-level entry opens
 * ShopMainProductActivity with that entry's id as the category_three extra.
 */
package com.lm.yuandou.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ShopMainProductActivity;
import com.lm.yuandou.bean.ProductCategoryBeen;

import java.util.List;

public class ShopCategoryGroupAdapter extends BaseQuickAdapter<ProductCategoryBeen.SecondBean, BaseViewHolder> {

    public ShopCategoryGroupAdapter(@Nullable List<ProductCategoryBeen.SecondBean> data) {
        super(R.layout.activity_shop_category_right, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductCategoryBeen.SecondBean item) {
        helper.setText(R.id.tv_group_name, item.getTitle());
        RecyclerView childRv= ((RecyclerView)helper.getView(R.id.rv_list));

        // A fresh child adapter and listener are made on every bind, so a reused row shows only
        // the current group's entries.
        ShopGroupItemAdapter shopGroupItemAdapter=new ShopGroupItemAdapter(item.getThird());
        childRv.setAdapter(shopGroupItemAdapter);

        shopGroupItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because the tapped adapter is the ShopGroupItemAdapter built above,
            // whose data are ThirdBean items.
            ProductCategoryBeen.SecondBean.ThirdBean data= (ProductCategoryBeen.SecondBean.ThirdBean)adapter.getData().get(position);
            Intent intent=new Intent(mContext, ShopMainProductActivity.class);
            intent.putExtra("category_three",data.getId());
            mContext.startActivity(intent);
        });
    }
}
