/*
 * Binds each growth record into the shared power-row layout as its text, time and a "+" amount in
 * a fixed pink colour.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.GrowListBean;

import java.util.List;

/**
 * 成长值记录：内容、时间、成长值（item_fragment_power 同一行样式）
 */
public class GrowListAdapter extends BaseQuickAdapter<GrowListBean.GrowList, BaseViewHolder> {

    private Context context;

    public GrowListAdapter(Context context, List<GrowListBean.GrowList> data) {
        super(R.layout.item_fragment_power, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowListBean.GrowList item) {
        // The amount always carries a "+" sign, for example num 5 shows as "+5".
        helper.setText(R.id.tv_power_title, item.content)
                .setText(R.id.tv_power_time, item.create_time)
                .setText(R.id.tv_power_info, "+" + item.num)
                .setTextColor(R.id.tv_power_info, context.getResources().getColor(R.color.color_FF5C80));
    }
}
