/*
 * Binds mission entries to rows showing a name, a secondary name, a period, production text and an
 * image. Each row also has an action button whose label depends on the entry's button_type. Button
 * taps are reported through BaseQuickAdapter's child-click listener for tv_submit.
 */
package com.lm.yuandou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.MissionItemEntity;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class MissionItemAdapter extends BaseQuickAdapter<MissionItemEntity, BaseViewHolder> {

    private String type;

    public MissionItemAdapter(String type, List<MissionItemEntity> datas) {
        super(R.layout.mission_item_item, datas);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionItemEntity item) {

        // A button_type of "1" shows 领取, "2" shows 查看, and any other value shows 兑换.
        helper.setText(R.id.tv_name, item.getTicket_name())
                .setText(R.id.tv_time, item.getSecond_name())
                .setText(R.id.tv_count, item.getPeriod())
                .setText(R.id.tv_receive, item.getProduction())
                .setText(R.id.tv_submit, item.getButton_type().equals("1") ? "领取" : (item.getButton_type().equals("2") ? "查看" : "兑换"))
                .addOnClickListener(R.id.tv_submit);

        // mContext is the context supplied by BaseQuickAdapter, since this constructor takes no
        // context.
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.getImg()), (ImageView) helper.getView(R.id.iv_pic), 2);

    }

}
