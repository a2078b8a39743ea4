/*
 * Fills each spec row from its FormatBean, or leaves it blank when the spec is new, and registers
 * the delete button.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.FormatBean;

import java.util.ArrayList;

/**
 * 编辑商品：规格行，已有的规格填入原值，新添加的行为空。
 */
public class FormatEditAdapter extends BaseQuickAdapter<FormatBean, BaseViewHolder> {
    private Context context;

    public FormatEditAdapter(Context context, ArrayList<FormatBean> data) {
        super(R.layout.item_format, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FormatBean item) {
        // A null specs_name marks a newly added row.
        if (item.specs_name != null) {
            helper.setText(R.id.et_format, item.specs_name);
            // Appending "" turns the numeric price and stock into text.
            helper.setText(R.id.et_price, item.sell_price + "");
            helper.setText(R.id.et_num, item.store_count + "");
        } else {
            // Clearing is needed because a reused row would otherwise keep the text of an earlier
            // spec.
            helper.setText(R.id.et_format, "");
            helper.setText(R.id.et_price, "");
            helper.setText(R.id.et_num, "");
        }
        helper.addOnClickListener(R.id.iv_delete);
    }
}
