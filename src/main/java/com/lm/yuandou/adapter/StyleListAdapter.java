/*
 * Binds each style entry to a text-only row, writing its style_name into tv_name whenever
 * BaseQuickAdapter calls convert for a visible position.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.StyleListBean;

import java.util.List;

public class StyleListAdapter extends BaseQuickAdapter<StyleListBean, BaseViewHolder> {

    private Context context;

    public StyleListAdapter(Context context, List<StyleListBean> list) {
        super(R.layout.item_text_only, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleListBean item) {
        helper.setText(R.id.tv_name, item.style_name);
    }
}
