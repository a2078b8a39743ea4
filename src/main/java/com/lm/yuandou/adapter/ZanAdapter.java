/*
 * Binds notices of likes on the user's videos to the message notice layout: the liker's nickname,
 * the fixed text 赞了你的作品, the time, the liker's avatar and the liked video's cover. The avatar is
 * registered as a child click target, so tapping it reaches the OnItemChildClickListener rather
 * than the item click listener.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ZanListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * Likes of my videos: who liked, when, and the video's cover. The avatar goes to the item-child
 * click listener.
 */
public class ZanAdapter extends BaseQuickAdapter<ZanListBean.ZanList, BaseViewHolder> {
    private Context context;

    public ZanAdapter(Context context, List<ZanListBean.ZanList> data) {
        super(R.layout.item_msg_notice, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZanListBean.ZanList item) {
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_content, "赞了你的作品");
        helper.setText(R.id.tv_time, item.create_time);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic), 2);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), (ImageView) helper.getView(R.id.riv_cover), 1);
        // A tap on iv_headPic is delivered with the row's position, so the listener can read the
        // matching ZanList from the data.
        helper.addOnClickListener(R.id.iv_headPic);
    }
}
