/*
 * Shows each string in the list as the tv_name text of an item_report_user row, with no click
 * handling of its own.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;

import java.util.List;

public class RepUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public RepUserAdapter(Context context, List<String> data) {
        super(R.layout.item_report_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
