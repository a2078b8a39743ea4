/*
 * Binds each guild entry to an item_guild row that shows its name and a tv_enter button. The
 * button switches between two labeled, differently styled states based on is_in. Taps on tv_enter
 * are reported through BaseQuickAdapter's child-click listener.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.GuildListBean;

import java.util.List;

public class GuildAdapter extends BaseQuickAdapter<GuildListBean.GuildList, BaseViewHolder> {

    private Context context;

    public GuildAdapter(Context context, List<GuildListBean.GuildList> datas) {
        super(R.layout.item_guild, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuildListBean.GuildList item) {
        helper.setText(R.id.tv_name, item.name);
        helper.addOnClickListener(R.id.tv_enter);
        // An is_in of 2 gives the grey leave state and 0 gives the purple join state. Other values
        // leave the button's text and background as the layout or a previously bound row set them.
        if (item.is_in == 2) {
            helper.setText(R.id.tv_enter,"退出公会");
            helper.setBackgroundRes(R.id.tv_enter, R.drawable.shape_attention_grey_bg);
        } else if (item.is_in == 0) {
            helper.setText(R.id.tv_enter,"加入公会");
            helper.setBackgroundRes(R.id.tv_enter, R.drawable.shape_purple_bg);
        }
        helper.addOnClickListener(R.id.tv_enter);
    }
}
