/*
 * Renders price options as selectable chips. Each HotBean's price is shown with a ¥ prefix, and
 * is_select picks filled or outlined styling.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.HotBean;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {

    private Context context;

    public HotAdapter(Context context, List<HotBean> datas) {
        super(R.layout.item_hot, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean item) {
        // The 自定义 entry is shown as it is, without the currency sign.
        if (item.price.equals("自定义")) {
            helper.setText(R.id.tv_name, item.price);
        } else {
            helper.setText(R.id.tv_name, "¥" + item.price);
        }

        // Both branches set the background and the text color, so a recycled row never keeps the
        // other state's look.
        if (item.is_select) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_hot_solid);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorWhite));
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_hot_stroke);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorTag3));
        }
    }
}
