/*
 * Lays out favourite products three to a row, each with a square image sized from the width passed
 * in, its name and its price.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.GoodMyBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * 收藏的商品：三列，图片、名称和价格。
 */
public class GoodMyAdapter extends BaseQuickAdapter<GoodMyBean.GoodMy, BaseViewHolder> {

    /**
     * Used only for image loading.
     */
    private Context context;
    /**
     * Width that the three columns share; the image size is computed from it on each bind.
     */
    private int w;
    private int h;

    public GoodMyAdapter(Context context, List<GoodMyBean.GoodMy> datas, int w, int h) {
        super(R.layout.item_good_my, datas);
        this.context = context;
        this.w = w;
        this.h = h;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodMyBean.GoodMy item) {
        ImageView iv = helper.getView(R.id.iv_img);
        // Each image is a third of the width after taking 6 off. For example, w = 1080 gives (1080
        // - 6) / 3 = 358, so the image is 358 by 358.
        int item_w = (w - 6) / 3;
        // The cast requires the image's parent in item_good_my to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        params.width = item_w;
        params.height = item_w;
        iv.setLayoutParams(params);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), iv, 1);
        helper.setText(R.id.tv_name, item.product_name);
        // The price is shown with a "¥" prefix.
        helper.setText(R.id.tv_price, "¥" + item.sell_price);
    }
}
