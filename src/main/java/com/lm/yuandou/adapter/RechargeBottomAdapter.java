/*
 * Binds each on-demand recharge option into an item_money_bottom tile with its count and price.
 * The option whose is_select flag is set gets the highlighted background and colorTag3 text, and
 * the others get the plain background and black text.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.Recharge;

import java.util.List;

/**
 * Desp: 点播充值
 */

public class RechargeBottomAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    private Context context;

    public RechargeBottomAdapter(Context context, List<Recharge> dataList) {
        super(R.layout.item_money_bottom, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        // The literal custom-amount entry keeps its own text, and every other num gets the suffix.
        // num must be non-null for equals to run.
        if (item.num.equals("自定义")) {
            helper.setText(R.id.tv_name, item.num);
        } else {
            helper.setText(R.id.tv_name, item.num + "直播");
        }
        helper.setText(R.id.tv_money, "¥" + item.price);
        if (item.is_select) { // 判断item是否选中，颜色变化
            helper.setBackgroundRes(R.id.ll_item, R.drawable.weibi1);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorTag3));
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorTag3));
        } else {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.weibi);
            // Unselected text is black here, while RechargeAdapter uses white for the same state.
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorBlack));
        }
    }
}
