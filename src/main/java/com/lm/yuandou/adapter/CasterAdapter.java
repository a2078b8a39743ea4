package com.lm.yuandou.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.LiveListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * The live hall's grid of rooms, two to a row: cover, room name, city and viewer count. x and y are the
 * screen's width and height; a cover is half the width wide and as high.
 */
public class CasterAdapter extends BaseQuickAdapter<LiveListBean.Lists, BaseViewHolder> {

    private Context context;
    private int x;
    private int y;

    public CasterAdapter(Context context, List<LiveListBean.Lists> data, int x, int y) {
        super(R.layout.item_caster, data);
        this.context = context;
        this.x = x;
        this.y = y;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.Lists item) {
        ImageView cover = helper.getView(R.id.iv_cover);
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        params.width = x / 2;
        params.height = x / 2;
        cover.setLayoutParams(params);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_path), cover, 1);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_city, item.city);
        helper.setText(R.id.tv_num, item.member_num + "人观看");
    }
}
