/*
 * Binds each balance record to its text, time and a signed amount, coloured by whether it is
 * income.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.CashListBean;

import java.util.List;

/**
 * 余额明细：说明、时间和金额（cash_type 1 收入记 +，其余支出记 -）。
 */
public class DetailListAdapter extends BaseQuickAdapter<CashListBean.CashList, BaseViewHolder> {

    private Context context;

    public DetailListAdapter(Context context, List<CashListBean.CashList> data) {
        super(R.layout.item_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashListBean.CashList item) {
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, item.create_time);
        // Only cash_type 1 counts as income: an amount of 5 shows as "+5" in the theme colour,
        // while any other type shows "-5" in black.
        if (item.cash_type == 1) {
            helper.setText(R.id.tv_money, "+" + item.amount);
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorThemeText));
        } else {
            helper.setText(R.id.tv_money, "-" + item.amount);
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorBlack));
        }
    }
}
