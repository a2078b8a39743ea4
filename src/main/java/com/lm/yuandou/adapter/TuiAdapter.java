/*
 * Renders each recommended product as a fixed-width card: image through GlideLoad, product name,
 * price prefixed with ¥, and a constant "1" in tv_history. The card width is recomputed on every
 * bind from the screen width.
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

public class TuiAdapter extends BaseQuickAdapter<GoodDetailBean.Tui, BaseViewHolder> {

    private Context context;

    public TuiAdapter(Context context, List<GoodDetailBean.Tui> list) {
        super(R.layout.item_shop_good, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.Tui item) {
        helper.setText(R.id.tv_history, "1");
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_headPic), 1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_price, "¥" + item.sell_price);
        LinearLayout linearLayout = helper.getView(R.id.snack_layout);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        // Screen width minus 60 pixels, split three ways with integer division: a 1080-pixel
        // screen gives (1080 - 60) / 3 = 340 per card, and any remainder is dropped.
        params.width = (DisplayInfoUtils.getInstance().getWidthPixels() - 60) / 3;
        linearLayout.setLayoutParams(params);
    }
}
