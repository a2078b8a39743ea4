/*
 * Shows the mall home page's hot categories, each as a title plus an icon whose path
 * GeneralUtil.getImagePath builds from img_url and which GlideLoad loads. The adapter registers no
 * click listeners of its own.
 */
package com.lm.yuandou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * 商城首页的热门分类（图标 + 名称）
 */
public class ShopMainCategoryAdapter extends BaseQuickAdapter<ShopMainBean.CategoryBeen, BaseViewHolder> {

    public ShopMainCategoryAdapter(List<ShopMainBean.CategoryBeen> data) {
        super(R.layout.item_shop_main_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainBean.CategoryBeen item) {
        helper.setText(R.id.tv_title, item.getTitle());
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.getImg_url()), (ImageView) helper.getView(R.id.iv_img), 1);
    }
}
