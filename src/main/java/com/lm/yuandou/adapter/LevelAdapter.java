/*
 * Shows one level per row: its title, a 达成 label when the level is reached, a level image, and a
 * nested vertical list of the level's data rendered by LevelListItemAdapter.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.LevelBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class LevelAdapter extends BaseQuickAdapter<LevelBean, BaseViewHolder> {

    private Context context;

    public LevelAdapter(Context context, List<LevelBean> list) {
        super(R.layout.level_list_item, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LevelBean item) {
        // An is_reach of 0 hides the label and any other value shows it with its text. Visibility
        // is set both ways so recycled rows are correct.
        if (item.getIs_reach() == 0) {
            holder.setVisible(R.id.tv_state, false);
        } else {
            holder.setVisible(R.id.tv_state, true).setText(R.id.tv_state, "达成");
        }

        holder.setText(R.id.tv_level_title, item.getLevel_name());

        RecyclerView rlv_content = holder.getView(R.id.rlv_content);
        // A new layout manager and inner adapter are attached on every bind, so the nested list
        // always shows this item's data.
        rlv_content.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_content.setAdapter(new LevelListItemAdapter(item.getData()));

        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.getShow_img()), (ImageView) holder.getView(R.id.iv_level), 1);
    }
}
