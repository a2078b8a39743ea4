/*
 * Draws one third-level category as a tile with its title and an image that Glide loads from the
 * path GeneralUtil.getImagePath builds from img_url. Click handling is attached by
 * ShopCategoryGroupAdapter, which creates this adapter.
 */
package com.lm.yuandou.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ProductCategoryBeen;
import com.lm.yuandou.utils.GeneralUtil;

import java.util.List;

public class ShopGroupItemAdapter extends BaseQuickAdapter<ProductCategoryBeen.SecondBean.ThirdBean, BaseViewHolder> {

    public ShopGroupItemAdapter(@Nullable List<ProductCategoryBeen.SecondBean.ThirdBean> data) {
        super(R.layout.activity_shop_category_right_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductCategoryBeen.SecondBean.ThirdBean item) {

       ImageView imageView= (ImageView) helper.getView(R.id.iv_img);
       helper.setText(R.id.tv_title,item.getTitle());

        // Glide is bound to mContext, so the load follows that context's lifecycle and the image
        // goes straight into the row's view.
        Glide.with(mContext)
                .load(GeneralUtil.getImagePath(item.getImg_url()))
                .into(imageView);
    }
}
