/*
 * Fills a ranking row with the nickname, a rank number taken from the row's adapter position, a
 * badge for the first three rows, the avatar, the total with a fixed suffix, and a level icon
 * chosen from experience_type. The rank comes from position, not from the bean, so the list must
 * already be in rank order.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.RankBaseBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RankBaseBean.RankBean, BaseViewHolder> {

    private Context context;

    public RankListAdapter(Context context, List<RankBaseBean.RankBean> data) {
        super(R.layout.item_rank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBaseBean.RankBean item) {

        helper.setText(R.id.tv_name, item.nickName);
        // getAdapterPosition is zero-based, so the first row shows 1 and the fourth shows 4;
        // adding an empty string turns the int into text.
        int position = helper.getAdapterPosition() + 1;
        helper.setText(R.id.tv_no, position + "");
        // Rows 0 to 2 make iv_around visible; later rows remove it from layout with setGone.
        if (helper.getAdapterPosition() < 3) {
            helper.setVisible(R.id.iv_around, true);
        } else {
            helper.setGone(R.id.iv_around, false);
        }
        // Sets the badge image only for positions 0, 1 and 2; for other positions the view stays
        // gone, so whatever image it holds is not seen.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setImageResource(R.id.iv_around, R.mipmap.paihangbang_1);
                break;
            case 1:
                helper.setImageResource(R.id.iv_around, R.mipmap.paihangbang_2);
                break;
            case 2:
                helper.setImageResource(R.id.iv_around, R.mipmap.paihangbang_3);
                break;
        }


        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic), 2);
        helper.setText(R.id.tv_weibi,item.total+"直播");

        // experience_type is passed in as the parameter named position.
        showRank(item.experience_type, (ImageView) helper.getView(R.id.iv_rank));
    }

    /**
     * Maps a level value to one of twelve icons using ranges whose lower bound is included and
     * upper bound excluded. For example, 45 falls in 30 to 54 and gets dengji_5, and 430 gets
     * dengji_10. Any value below 10, including a negative one, gets dengji_1, and every value from
     * 600 up gets dengji_12.
     */
    private void showRank(int position, ImageView iv) {
        if (position < 10) {
            iv.setImageResource(R.mipmap.dengji_1);
        } else if (position >= 10 && position < 15) {
            iv.setImageResource(R.mipmap.dengji_2);
        } else if (position >= 15 && position < 20) {
            iv.setImageResource(R.mipmap.dengji_3);
        } else if (position >= 20 && position < 30) {
            iv.setImageResource(R.mipmap.dengji_4);
        } else if (position >= 30 && position < 55) {
            iv.setImageResource(R.mipmap.dengji_5);
        } else if (position >= 55 && position < 80) {
            iv.setImageResource(R.mipmap.dengji_6);
        } else if (position >= 80 && position < 100) {
            iv.setImageResource(R.mipmap.dengji_7);
        } else if (position >= 100 && position < 150) {
            iv.setImageResource(R.mipmap.dengji_8);
        } else if (position >= 150 && position < 430) {
            iv.setImageResource(R.mipmap.dengji_9);
        } else if (position >= 430 && position < 500) {
            iv.setImageResource(R.mipmap.dengji_10);
        } else if (position >= 500 && position < 600) {
            iv.setImageResource(R.mipmap.dengji_11);
        } else if (position >= 600) {
            iv.setImageResource(R.mipmap.dengji_12);
        }

    }
}
