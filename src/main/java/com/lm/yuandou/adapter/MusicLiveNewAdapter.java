/*
 * Shows music entries with a name, a cover loaded from item.image, and a status icon that reflects
 * whether the entry is the chosen one.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.MusicListBean;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class MusicLiveNewAdapter extends BaseQuickAdapter<MusicListBean.MusicList, BaseViewHolder> {

    private Context context;

    public MusicLiveNewAdapter(Context context, List<MusicListBean.MusicList> datas) {
        super(R.layout.item_music_live_new, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListBean.MusicList item) {
        helper.setText(R.id.tv_music_name, item.name);
        // The image path is passed straight through, without GeneralUtil.getImagePath as the other
        // adapters here use.
        GlideLoad.getInstance().glideLoad(context, item.image, (ImageView) helper.getView(R.id.iv_cover), 2);
        // is_choose shows the zanting icon and otherwise the play icon. The icon is set in both
        // cases so recycled rows update.
        if(item.is_choose){
            helper.setImageResource(R.id.iv_status, R.mipmap.zanting);
        }else {
            helper.setImageResource(R.id.iv_status, R.mipmap.play);
        }
    }
}
