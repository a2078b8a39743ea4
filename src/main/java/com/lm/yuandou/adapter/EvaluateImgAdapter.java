package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * 已选图片（本地路径）的九宫格；iv_delete 交给 OnItemChildClickListener 删除
 */
public class EvaluateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public EvaluateImgAdapter(Context context, List<String> data) {
        super(R.layout.item_evaluate_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideLoad.getInstance().glideLoad(context, item, (ImageView) helper.getView(R.id.iv_img), 1);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
