/*
 * Binds music entries to rows with the name, the singer and, when present, a formatted time.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.MusicListBean;
import com.lm.yuandou.utils.StringUtil;

import java.util.List;

public class MusicListAdapter extends BaseQuickAdapter<MusicListBean.MusicList, BaseViewHolder> {

    private Context context;

    public MusicListAdapter(Context context, List<MusicListBean.MusicList> datas) {
        super(R.layout.item_music, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListBean.MusicList item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_author, item.singer);
        // An empty or null time skips setting tv_time, and the row keeps its previous text.
        if (!TextUtils.isEmpty(item.time)) {
            // time is parsed as an integer and multiplied by 1000 before formatting, so "125" is
            // passed as 125000. Non-numeric text makes parseInt throw NumberFormatException.
            helper.setText(R.id.tv_time, StringUtil.format(Integer.parseInt(item.time) * 1000));
        }
    }
}
