/*
 * Shows product image paths as item_product_img tiles. Each tile keeps its delete icon, and taps
 * on it reach the host as child clicks with the row position.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

public class ProPicAdapter extends BaseQuickAdapter <String, BaseViewHolder> {
    private Context context;
    
    public ProPicAdapter(Context context) {
        // No initial list is passed, so the adapter starts empty until data is set on it.
        super(R.layout.item_product_img);
        this.context = context;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_delete);
        ImageView imageView = helper.getView(R.id.iv_pic);
        // The path passes through getImagePath before GlideLoad fetches it.
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item), imageView, 4);
    }
}
