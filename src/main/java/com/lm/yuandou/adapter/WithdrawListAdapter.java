/*
 * Lists withdrawal records, showing the amount with the yuan sign, the creation time and a status
 * text chosen from the integer status. convert sets all three fields on every bind.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.WithdrawListBean;

import java.util.List;

/**
 * 提现记录：金额、时间和状态（1 申请中，2 已放款，3 拒绝放款）。
 */
public class WithdrawListAdapter extends BaseQuickAdapter<WithdrawListBean.WithdrawList, BaseViewHolder> {

    private Context context;

    public WithdrawListAdapter(Context context, List<WithdrawListBean.WithdrawList> data) {
        super(R.layout.item_withdraw, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawListBean.WithdrawList item) {
        helper.setText(R.id.tv_money, "¥" + item.amount);
        helper.setText(R.id.tv_time, item.create_time);
        switch (item.status) {
            case 1:
                helper.setText(R.id.tv_status, "申请中");
                break;
            case 2:
                helper.setText(R.id.tv_status, "已放款");
                break;
            case 3:
                helper.setText(R.id.tv_status, "拒绝放款");
                break;
            // Any other code, for example 0, shows an empty status, so a recycled row never keeps
            // the previous record's label.
            default:
                helper.setText(R.id.tv_status, "");
                break;
        }
    }
}
