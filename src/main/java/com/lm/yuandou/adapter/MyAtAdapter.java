/*
 * Binds each MyAtBean to an item_ta_attention row, showing its name and an avatar loaded from
 * image_path through GeneralUtil.getImagePath.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.MyAtBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class MyAtAdapter extends BaseQuickAdapter<MyAtBean, BaseViewHolder> {

    private Context context;

    /**
     * The given context is used only for image loading.
     */
    public MyAtAdapter(Context context, List<MyAtBean> datas) {
        super(R.layout.item_ta_attention, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAtBean item) {
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_path), (ImageView) helper.getView(R.id.iv_headPic),2);
        helper.setText(R.id.tv_name, item.name);
    }
}
