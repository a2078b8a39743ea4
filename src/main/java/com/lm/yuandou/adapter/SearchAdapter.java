/*
 * Binds search results as user rows with a nickname, an avatar and a follow button whose text and
 * background come from is_focus. Taps on the follow button and on the avatar are registered as
 * child clicks, so the owning screen handles each one through the adapter's child-click listener.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.SearchListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchListBean.SearchList, BaseViewHolder> {
    private Context context;

    public SearchAdapter(Context context, List<SearchListBean.SearchList> data) {
        super(R.layout.item_ta_attention, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.SearchList item) {
        helper.setText(R.id.tv_name, item.nickName);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), ((ImageView) helper.getView(R.id.iv_headPic)), 2);
        // is_focus 1 gives the followed look and 2 the unfollowed one. Any other value leaves the
        // button as the reused holder last set it.
        if (item.is_focus == 1) {
            helper.setText(R.id.tv_attention, "已关注");
            helper.setBackgroundRes(R.id.tv_attention, R.drawable.shape_attention_grey_bg);
        } else if (item.is_focus == 2) {
            helper.setText(R.id.tv_attention, "关注");
            helper.setBackgroundRes(R.id.tv_attention, R.drawable.shape_purple_bg);
        }
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.iv_headPic);

    }
}
