/*
 * Binds each member to a row with nickname, avatar and a follow button whose text and background
 * depend on is_focus. Taps on the button and on the avatar go to the item-child click listener.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.AtListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * 关注、粉丝列表：头像、昵称和关注按钮（is_focus 1 已关注，2 未关注）。
 */
public class AtListAdapter extends BaseQuickAdapter<AtListBean.AtList, BaseViewHolder> {

    /**
     * Used only to load the avatar image.
     */
    private Context context;

    public AtListAdapter(Context context, List<AtListBean.AtList> data) {
        super(R.layout.item_at_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AtListBean.AtList item) {
        helper.setText(R.id.tv_name, item.nickName);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic), 2);
        // Any value other than 1 falls into the not-followed look. Both branches set the text and
        // the background so a reused row never keeps the previous member's state.
        if (item.is_focus == 1) {
            helper.setText(R.id.bt_attention, "已关注");
            helper.setBackgroundRes(R.id.bt_attention, R.drawable.shape_attention_grey_bg);
        } else {
            helper.setText(R.id.bt_attention, "关注");
            helper.setBackgroundRes(R.id.bt_attention, R.drawable.shape_purple_bg);
        }
        helper.addOnClickListener(R.id.bt_attention);
        helper.addOnClickListener(R.id.iv_headPic);
    }
}
