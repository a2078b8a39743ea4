/*
 * Binds each video post to the author, time, title, cover, like and comment counts, with the
 * unfollow and share buttons shown only when showAttention is set. Taps on the avatar, like,
 * unfollow and share go to the item-child click listener.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.AttListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * 动态（关注的人发的视频 / 某个用户的动态）：头像、昵称、时间、标题、封面、赞数。头像、赞、
 * “取消关注”、“分享”（showAttention 时才显示）交给 item-child 点击。
 */
public class NewsAdapter extends BaseQuickAdapter<AttListBean.AttList, BaseViewHolder> {
    private Context context;
    /**
     * Fixed for the adapter's lifetime; it decides for every row whether the unfollow and share
     * buttons are present.
     */
    private boolean showAttention;

    public NewsAdapter(Context context, List<AttListBean.AttList> data, boolean showAttention) {
        super(R.layout.item_news, data);
        this.context = context;
        this.showAttention = showAttention;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttListBean.AttList item) {
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic), 2);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), (ImageView) helper.getView(R.id.cover_image), 1);
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_time, item.create_time);
        helper.setText(R.id.tv_content, item.video_title);
        // Only is_good 1 shows "已赞"; any other value shows "赞". Counts are formatted by
        // GeneralUtil.getNum.
        helper.setText(R.id.tv_like, (item.is_good == 1 ? "已赞 " : "赞 ") + GeneralUtil.getNum(item.good_count));
        helper.setText(R.id.tv_comment, "评论 " + GeneralUtil.getNum(item.comment_count));
        // setGone shows the view when passed true and removes it from the layout when passed
        // false, so a hidden button takes no space.
        helper.setGone(R.id.tv_attention, showAttention);
        helper.setGone(R.id.tv_forward, showAttention);
        // The unfollow and share buttons are registered even when they are hidden.
        helper.addOnClickListener(R.id.iv_headPic, R.id.tv_like, R.id.tv_attention, R.id.tv_forward);
    }
}
