/*
 * Binds the recommended products inside a shop card, each showing its list image, product name and
 * a price with the yuan sign. BaseQuickAdapter calls convert for each row it shows, and mContext
 * is the context the base adapter holds.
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
 * 商家卡片里的推荐商品
 */
public class ShopMainBusinessItemAdapter extends BaseQuickAdapter<ShopMainBean.BusinessBeen.BusinessProductBeen, BaseViewHolder> {

    public ShopMainBusinessItemAdapter(List<ShopMainBean.BusinessBeen.BusinessProductBeen> data) {
        super(R.layout.item_shop_main_business_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainBean.BusinessBeen.BusinessProductBeen item) {
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.getList_img()), (ImageView) helper.getView(R.id.iv_img), 1);
        // The price is concatenated as is, so a sell_price of 9.9 shows as "¥9.9".
        helper.setText(R.id.tv_title, item.getProduct_name())
                .setText(R.id.tv_price, "¥" + item.getSell_price());
    }
}
