/*
 * Binds product entries to item_live_good rows with image, name and price. The bindings match
 * ProListAdapter, except that the card width is left unchanged.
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

public class ProLiveAdapter extends BaseQuickAdapter <ProListBean.ProList, BaseViewHolder> {
    private Context context;
    
    public ProLiveAdapter(Context context, List <ProListBean.ProList> data) {
        super(R.layout.item_live_good, data);
        this.context = context;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, ProListBean.ProList item) {
        // Only the image is registered for child clicks, so a tap on it is reported apart from a
        // row tap.
        helper.addOnClickListener(R.id.iv_headPic);
        
        // tv_history gets the constant "1" no matter which item is bound.
        helper.setText(R.id.tv_history, "1");
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView
                (R.id.iv_headPic), 1);
        helper.setText(R.id.tv_title, item.product_name);
        // The price gets a yuan sign, so a sell_price of 9.9 shows "¥9.9".
        helper.setText(R.id.tv_price, "¥" + item.sell_price);
    }
}
