/*
 * Binds each MyYuanDouBean list entry to an item_fragment_power row, showing its content, creation
 * time and amount, and colors the amount according to amount_type.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.MyYuanDouBean;

import java.util.List;

public class MyYuanDouAdapter extends BaseQuickAdapter <MyYuanDouBean.ListBean, BaseViewHolder> {
    private Context mContext;
    
    public MyYuanDouAdapter(Context mContext, List<MyYuanDouBean.ListBean> data) {
        super(R.layout.item_fragment_power, data);
        this.mContext = mContext;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, MyYuanDouBean.ListBean item) {
        
        helper.setText(R.id.tv_power_title, item.content).setText(R.id.tv_power_time, item.create_time);
        // Only the exact string "1" selects color_FF5C80, and every other value takes the theme
        // color. A null amount_type throws here, because equals is called on it.
        if (item.amount_type.equals("1")) {
            helper.setTextColor(R.id.tv_power_info, mContext.getResources().getColor(R.color.color_FF5C80)).setText
                    (R.id.tv_power_info, item.amount);
        } else {
            helper.setTextColor(R.id.tv_power_info, mContext.getResources().getColor(R.color.color_theme)).setText(R
                    .id.tv_power_info, item.amount);
        }
    }
}
