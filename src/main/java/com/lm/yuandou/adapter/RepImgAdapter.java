/*
 * Shows each string in the list as an image in an item_rep_img row, loaded through GlideLoad with
 * the context given at construction.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class RepImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public RepImgAdapter(Context context, List<String> data) {
        super(R.layout.item_rep_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string goes to the loader as is, without the GeneralUtil.getImagePath step the other
        // adapters apply, so each entry must already be a loadable path.
        GlideLoad.getInstance().glideLoad(context, item, ((ImageView) helper.getView(R.id.iv_pic)), 1);

    }
}
