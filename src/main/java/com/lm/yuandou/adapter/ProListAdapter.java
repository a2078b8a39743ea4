/*
 * Binds product entries to item_shop_good cards with image, name and price. It sets each card's
 * width to half the screen minus a margin so that two cards fit side by side.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ProListBean;
import com.lm.yuandou.utils.DisplayInfoUtils;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class ProListAdapter extends BaseQuickAdapter <ProListBean.ProList, BaseViewHolder> {
    private Context context;
    
    public ProListAdapter(Context context, List <ProListBean.ProList> data) {
        super(R.layout.item_shop_good, data);
        this.context = context;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, ProListBean.ProList item) {
        // Image taps reach the host as child clicks, separately from taps on the whole row.
        helper.addOnClickListener(R.id.iv_headPic);
        
        // tv_history is given the fixed text "1" for every item.
        helper.setText(R.id.tv_history, "1");
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView
                (R.id.iv_headPic), 1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_price, "¥" + item.sell_price);
        
        LinearLayout linearLayout = helper.getView(R.id.snack_layout);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The screen width loses 20 pixels and is then halved. A 1080-pixel screen gives
        // (1080-20)/2 = 530 pixels per card, and integer division drops any odd pixel.
        layoutParams.width = (DisplayInfoUtils.getInstance().getWidthPixels() - 20) / 2;
        linearLayout.setLayoutParams(layoutParams);
    }
}
