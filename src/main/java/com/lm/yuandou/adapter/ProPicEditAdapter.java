/*
 * Lists detail image paths for editing as item_product_img tiles. Each path is loaded through
 * getImagePath, and taps on the delete icon are reported as child clicks.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * 详细图片编辑
 */

public class ProPicEditAdapter extends BaseQuickAdapter <String, BaseViewHolder> {
    private Context context;
    
    public ProPicEditAdapter(Context context, List <String> data) {
        // Takes its initial list in the constructor. The rows are otherwise bound the same way as
        // in ProPicAdapter.
        super(R.layout.item_product_img, data);
        this.context = context;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The delete icon stays visible here, unlike the read-only detail list. Its tap carries
        // the row position, so the host knows which path was chosen.
        helper.addOnClickListener(R.id.iv_delete);
        ImageView imageView = helper.getView(R.id.iv_pic);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item), imageView, 4);
    }
}
