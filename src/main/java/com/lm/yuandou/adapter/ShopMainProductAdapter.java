/*
 * Binds product rows for the mall home, the all-products list and search, showing the image, name,
 * price and sold count. Each call sets every field again, so a recycled row keeps nothing from the
 * product it showed before.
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
 * 商品列表（商城首页、全部商品、搜索）
 */
public class ShopMainProductAdapter extends BaseQuickAdapter<ShopMainBean.ProductBeen, BaseViewHolder> {

    public ShopMainProductAdapter(List<ShopMainBean.ProductBeen> data) {
        super(R.layout.item_shop_main_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainBean.ProductBeen item) {
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.getList_img()), (ImageView) helper.getView(R.id.iv_img), 1);
        // With setGone, tv_hot is visible only when isHot is 1 and is GONE otherwise, so it takes
        // no space; a sell_count of 25 shows as "已售25".
        helper.setText(R.id.tv_title, item.getProduct_name())
                .setText(R.id.tv_price, "¥" + item.getSell_price())
                .setText(R.id.tv_count, "已售" + item.getSell_count())
                .setGone(R.id.tv_hot, item.getIsHot() == 1);
    }
}
