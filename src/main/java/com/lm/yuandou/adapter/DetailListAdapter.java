package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.CashListBean;

import java.util.List;

/**
 * 店铺余额流水：说明、时间，收益为 +，提现为 -。
 */
public class DetailListAdapter extends BaseQuickAdapter<CashListBean.CashList, BaseViewHolder> {
    private Context context;

    public DetailListAdapter(Context context, List<CashListBean.CashList> data) {
        super(R.layout.item_store_cash, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashListBean.CashList item) {
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, item.create_time);
        // cash_type 1 收益，2 提现
        if (item.cash_type == 2) {
            helper.setText(R.id.tv_amount, "-" + item.amount);
            helper.setTextColor(R.id.tv_amount, context.getResources().getColor(R.color.colorGreyText));
        } else {
            helper.setText(R.id.tv_amount, "+" + item.amount);
            helper.setTextColor(R.id.tv_amount, context.getResources().getColor(R.color.colorThemeText));
        }
    }
}
