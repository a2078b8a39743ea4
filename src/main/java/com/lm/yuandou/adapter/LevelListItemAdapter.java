/*
 * Shows one benefit text per row.
 */
package com.lm.yuandou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;

import java.util.List;

/**
 * 等级权益：一个等级下的每条权益说明一行
 */
public class LevelListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LevelListItemAdapter(List<String> data) {
        super(R.layout.item_level_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
