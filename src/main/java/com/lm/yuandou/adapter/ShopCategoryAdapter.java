/*
 * Draws the left-hand category list. Each ProductCategoryBeen shows its title, and the checked one
 * gets black text on bg_shop_category while the others get white text on the default background.
 * Colours and drawables are resolved through the inherited mContext rather than a stored context.
 */
package com.lm.yuandou.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ProductCategoryBeen;

import java.util.List;

public class ShopCategoryAdapter extends BaseQuickAdapter<ProductCategoryBeen, BaseViewHolder> {

    public ShopCategoryAdapter(@Nullable List<ProductCategoryBeen> data) {
        super(R.layout.activity_shop_category_left, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductCategoryBeen item) {
        // setText returns the holder, so the colour call is chained onto the same row; both colour
        // and background depend on isCheck, so the caller flips that flag and refreshes the
        // adapter.
        helper.setText(R.id.tv_title, item.getTitle())
                .setTextColor(R.id.tv_title,item.isCheck()?ContextCompat.getColor(mContext,R.color.black):ContextCompat.getColor(mContext,R.color.white));

        ((TextView)helper.getView(R.id.tv_title)).setBackground(item.isCheck()?ContextCompat.getDrawable(mContext, R.drawable.bg_shop_category) : ContextCompat.getDrawable(mContext, R.drawable.bg_shop_category_default));
    }
}
