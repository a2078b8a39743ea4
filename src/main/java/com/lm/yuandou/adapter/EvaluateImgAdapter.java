/*
 * Shows each picked image with a delete button that is handled by the item-child click listener.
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
 * 选中的图片（本地路径），右上角 iv_delete 删除（由 OnItemChildClickListener 处理）
 */
public class EvaluateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public EvaluateImgAdapter(Context context, List<String> data) {
        super(R.layout.item_product_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_delete);
        // The item string goes through getImagePath before loading.
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item), (ImageView) helper.getView(R.id.iv_pic), 1);
    }
}
