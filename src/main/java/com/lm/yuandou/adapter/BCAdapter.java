/*
 * Binds each recommended room to its cover image, loaded from the resolved path, and its name.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.LiveListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * The live hall's strip of recommended rooms: cover and room name.
 */
public class BCAdapter extends BaseQuickAdapter<LiveListBean.Tui, BaseViewHolder> {

    /**
     * Used only for image loading.
     */
    private Context context;

    public BCAdapter(Context context, List<LiveListBean.Tui> data) {
        super(R.layout.item_bc, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.Tui item) {
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_path),
                (ImageView) helper.getView(R.id.iv_cover), 1);
        helper.setText(R.id.tv_name, item.name);
    }
}
