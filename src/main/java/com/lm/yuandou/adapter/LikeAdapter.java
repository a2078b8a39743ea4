/*
 * Binds liked-product entries to item_shop_good cards with an image, name and ¥ price. Each card
 * is sized to half of the screen width less a fixed margin, so two cards together span the screen
 * width minus 60 pixels.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.GoodDetailBean;
import com.lm.yuandou.utils.DisplayInfoUtils;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<GoodDetailBean.Like, BaseViewHolder> {

    private Context context;

    public LikeAdapter(Context context, List<GoodDetailBean.Like> datas) {
        super(R.layout.item_shop_good, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.Like item) {

        // tv_history always shows the fixed text 1, whatever the item.
        helper.setText(R.id.tv_history, "1");
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_headPic), 1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_price, "¥" + item.sell_price);

        LinearLayout snack_layout = helper.getView(R.id.snack_layout);

        ViewGroup.LayoutParams layoutParams = snack_layout.getLayoutParams();
        // The width is in pixels. On a 1080-pixel-wide screen, (1080 − 60) / 2 gives 510 per card.
        layoutParams.width = (DisplayInfoUtils.getInstance().getWidthPixels() - 60) / 2;
        snack_layout.setLayoutParams(layoutParams);
    }
}
