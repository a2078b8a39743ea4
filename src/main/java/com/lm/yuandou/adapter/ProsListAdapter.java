/*
 * Binds each product into an item_goods row with its image and name, and marks the selected one:
 * when is_check is true the title takes colorTag3 and the check icon shows, otherwise the title is
 * white and the icon is gone.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ProListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class ProsListAdapter extends BaseQuickAdapter<ProListBean.ProList, BaseViewHolder> {
    private Context context;

    public ProsListAdapter(Context context, List<ProListBean.ProList> data) {
        super(R.layout.item_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProListBean.ProList item) {
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img),((ImageView) helper.getView(R.id.iv_pic)),1);
        helper.setText(R.id.tv_title,item.product_name);
        // Both branches set the colour and the icon, so a reused holder never keeps the previous
        // row's selection look.
        if (item.is_check){
            helper.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.colorTag3));
            helper.setGone(R.id.iv_check,true);
        }else{
            helper.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.colorWhite));
            helper.setGone(R.id.iv_check,false);
        }

    }
}
