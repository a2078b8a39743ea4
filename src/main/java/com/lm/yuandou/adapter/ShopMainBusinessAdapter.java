/*
 * Lists stores on the shop main page. Each row shows the store image, name and total goods count,
 * plus a nested list of its goods_tui products drawn through ShopMainBusinessItemAdapter. A join
 * button on the row opens GoodShopActivity with the store id in a bundle.
 */
package com.lm.yuandou.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.GoodShopActivity;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.utils.GeneralUtil;

import java.util.List;

public class ShopMainBusinessAdapter extends BaseQuickAdapter<ShopMainBean.BusinessBeen, BaseViewHolder> {


    public ShopMainBusinessAdapter(@Nullable List<ShopMainBean.BusinessBeen> data) {
        super(R.layout.fragment_shop_main_businiss_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopMainBean.BusinessBeen item) {

        Glide.with(mContext)
                .load(GeneralUtil.getImagePath(item.getStore_img()))
                .into((ImageView) helper.getView(R.id.civ_avatar));
        // Built on every bind from this store's goods_tui list, so a recycled row never shows
        // another store's products.
        ShopMainBusinessItemAdapter shopMainBusinissItemAdapter=new ShopMainBusinessItemAdapter(item.getGoods_tui());
        RecyclerView itemRv=(RecyclerView)helper.getView(R.id.rv_list);
        itemRv.setAdapter(shopMainBusinissItemAdapter);

        helper.setText(R.id.business_name,item.getStore_name())
                .setText(R.id.business_product_num,"全部商品："+item.getGoods_nums());


        // The listener is replaced on every bind and captures this item, so the id sent always
        // belongs to the store the row currently shows.
        helper.getView(R.id.tv_join_business).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, GoodShopActivity.class);
            Bundle bundle = new Bundle();
            // The id is stored as an int under the key storeId, so the receiving screen reads it
            // back as an int from the extras bundle.
            bundle.putInt("storeId", item.getStoreId());
            intent.putExtras(bundle);

            mContext.startActivity(intent);
        });
    }
}
