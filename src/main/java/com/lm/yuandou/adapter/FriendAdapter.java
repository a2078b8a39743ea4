package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ContactBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * Friends (members who follow each other): avatar, name and a chat button. The avatar and the chat
 * button go to the item-child click listener.
 */
public class FriendAdapter extends BaseQuickAdapter<ContactBean.Friend, BaseViewHolder> {
    private Context context;

    public FriendAdapter(Context context, List<ContactBean.Friend> data) {
        super(R.layout.item_friend, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.Friend item) {
        helper.setText(R.id.tv_name, item.nickName);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic), 2);
        helper.addOnClickListener(R.id.iv_headPic);
        helper.addOnClickListener(R.id.iv_chat);
    }
}
