/*
 * Fills one item_sub row per entry: the nickname, a member-type label with its own text color, a
 * WeChat icon whose visibility follows openid_wx, and a head image loaded through GlideLoad from
 * the path GeneralUtil.getImagePath builds.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.SubListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class SubAdapter extends BaseQuickAdapter<SubListBean.SubList, BaseViewHolder> {

    private Context context;

    public SubAdapter(Context context, List<SubListBean.SubList> list) {
        super(R.layout.item_sub, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubListBean.SubList item) {

        helper.setText(R.id.tv_name, item.nickName);

        // Only member types 1 and 2 set tv_status; any other type leaves the text and color that a
        // recycled row last held.
        if (item.member_type == 1) {
            helper.setText(R.id.tv_status, "普通用户");
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorWhite));
        } else if (item.member_type == 2) {
            helper.setText(R.id.tv_status, "联合创始人");
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorTag3));
        }

        // In BaseQuickAdapter, setGone with true shows the view and false hides it, so a non-empty
        // openid_wx shows iv_wx while an empty or null one hides it.
        if (!TextUtils.isEmpty(item.openid_wx)) {
            helper.setGone(R.id.iv_wx, true);
        }else {
            helper.setGone(R.id.iv_wx, false);
        }

        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView)helper.getView(R.id.iv_headPic), 2);
    }
}
