/*
 * Binds each comment notice to the commenter's name, avatar, comment text and time, plus the
 * video's cover. Only the avatar is registered for item-child clicks.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ComListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * Comments on my videos: commenter's avatar and name, the comment, its time and the video's cover.
 * The avatar goes to the item-child click listener.
 */
public class ComAdapter extends BaseQuickAdapter<ComListBean.ComList, BaseViewHolder> {
    private Context context;

    public ComAdapter(Context context, List<ComListBean.ComList> data) {
        super(R.layout.item_msg_notice, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComListBean.ComList item) {
        // The row shows the time text exactly as received, with no formatting.
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, item.create_time);
        // Both images are loaded through the resolved path; the avatar and the cover use different
        // last arguments.
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic), 2);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), (ImageView) helper.getView(R.id.riv_cover), 1);
        helper.addOnClickListener(R.id.iv_headPic);
    }
}
