/*
 * Shows each product detail image from GoodDetailBean as a read-only tile in item_product_img,
 * with the layout's delete icon hidden.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.GoodDetailBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class PicDetailAdapter extends BaseQuickAdapter <GoodDetailBean.Images, BaseViewHolder> {
    private Context context;
    
    public PicDetailAdapter(Context context, List<GoodDetailBean.Images> data) {
        super(R.layout.item_product_img, data);
        this.context = context;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.Images item) {
        // The layout carries a delete icon that the editable image lists keep visible. Here it is
        // hidden so detail images offer no removal.
        helper.setGone(R.id.iv_delete, false);
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Each stored path passes through getImagePath before GlideLoad fetches it.
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_path), imageView, 3);
    }
}
