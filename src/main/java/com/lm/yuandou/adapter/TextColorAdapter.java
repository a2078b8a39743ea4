/*
 * Shows a color swatch per entry by setting the entry's res as the background of iv_headPic, and
 * plays the start animation on rl_color when the entry is marked is_choose. One Animation
 * instance, loaded once in the constructor, is shared by every row.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.TvColorsBean;

import java.util.List;

public class TextColorAdapter extends BaseQuickAdapter<TvColorsBean, BaseViewHolder> {

    private Context context;
    Animation animation;

    public TextColorAdapter(Context context, List<TvColorsBean> list) {
        super(R.layout.item_text_color, list);
        this.context = context;

        animation = AnimationUtils.loadAnimation(context, R.anim.start);
    }

    @Override
    protected void convert(BaseViewHolder helper, TvColorsBean item) {
        helper.setBackgroundRes(R.id.iv_headPic,item.res);

        RelativeLayout relativeLayout = helper.getView(R.id.rl_color);
        // Rows with is_choose false start nothing and do not clear an animation already running on
        // a recycled view.
        if (item.is_choose){
            relativeLayout.startAnimation(animation);
        }
    }

}
