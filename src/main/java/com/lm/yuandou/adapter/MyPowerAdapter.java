/*
 * Lists power records with content, creation time and amount, and colors the amount by its
 * amount_type.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.MyPowerBean;

import java.util.List;

public class MyPowerAdapter extends BaseQuickAdapter<MyPowerBean.ListBean,BaseViewHolder> {
    /**
     * Set from the constructor argument and used to resolve colors in convert.
     */
    private Context mContext;
    public MyPowerAdapter(Context context, List<MyPowerBean.ListBean> data) {
        super(R.layout.item_fragment_power, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPowerBean.ListBean item) {
        helper.setText(R.id.tv_power_title,item.content)
                .setText(R.id.tv_power_time,item.create_time);
        // An amount_type of "1" colors the amount with color_FF5C80 and any other value uses
        // color_theme. The amount text is the same in both cases.
        if(item.amount_type.equals("1")){
            helper.setTextColor(R.id.tv_power_info,mContext.getResources().getColor(R.color.color_FF5C80))
                    .setText(R.id.tv_power_info,item.amount);
        }else {
            helper.setTextColor(R.id.tv_power_info,mContext.getResources().getColor(R.color.color_theme))
                    .setText(R.id.tv_power_info,item.amount);
        }
    }
}
