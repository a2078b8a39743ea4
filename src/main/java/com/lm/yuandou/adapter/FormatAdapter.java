/*
 * Provides rows for the specs being added; the only binding is the delete button.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.FormatBean;

/**
 * 新建商品：添加的规格行（规格、价格、库存），右侧删除。
 */
public class FormatAdapter extends BaseQuickAdapter<FormatBean, BaseViewHolder> {
    private Context context;

    /**
     * Starts with no data; rows are added later.
     */
    public FormatAdapter(Context context) {
        super(R.layout.item_format);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FormatBean item) {
        helper.addOnClickListener(R.id.iv_delete);
    }
}
