/*
 * Binds each recharge option into an item_money tile showing its count with a suffix and its
 * price. The selected option is highlighted by swapping the background drawable and the text
 * colours. Selection lives in the bean's is_select flag, so the caller changes that flag and
 * refreshes the adapter to move the highlight.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.Recharge;

import java.util.List;

/**
 * Desp: 充值金额
 */

public class RechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    private Context context;

    public RechargeAdapter(Context context, List<Recharge> dataList) {
        super(R.layout.item_money, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        // 充值金额的对应的直播数
        if (item.num.equals("自定义")){
            // The custom-amount entry, matched by its literal num text, is shown without the
            // suffix. num must not be null, because equals is called on it.
            helper.setText(R.id.tv_name, item.num);
        }else{
            helper.setText(R.id.tv_name, item.num+"直播");
        }
        helper.setText(R.id.tv_money, "¥" + item.price);
        if (item.is_select) { // 判断item是否选中，颜色变化
            helper.setBackgroundRes(R.id.ll_item, R.drawable.weibi1);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorTag3));
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorTag3));
        } else {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.weibi);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorWhite));
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorWhite));
        }
    }
}
