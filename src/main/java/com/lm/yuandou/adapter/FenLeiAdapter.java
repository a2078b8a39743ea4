/*
 * Binds each flow type to a label whose colour marks the selected one.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.Recharge;

import java.util.List;

/**
 * 流水类型（全部 / 收益 / 提现），选中的一项高亮。
 */
public class FenLeiAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    private Context context;

    public FenLeiAdapter(Context context, List<Recharge> data) {
        super(R.layout.item_fenlei, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        // The price field carries the label text shown here.
        helper.setText(R.id.tv_name, item.price);
        // Both branches set a colour so a reused row does not keep the highlight.
        if (item.is_select) {
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorThemeText));
        } else {
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorGreyText));
        }
    }
}
