package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.VideoMyBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * 视频封面三列网格（作品、收藏的视频）：封面宽为屏宽 w 的三分之一，高为宽的 1.5 倍，下方播放次数。
 */
public class VideoMyAdapter extends BaseQuickAdapter<VideoMyBean.VideoMy, BaseViewHolder> {

    private Context context;
    private int w;
    private int h;

    public VideoMyAdapter(Context context, List<VideoMyBean.VideoMy> datas, int w, int h) {
        super(R.layout.item_video_my, datas);
        this.context = context;
        this.w = w;
        this.h = h;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMyBean.VideoMy item) {
        ImageView iv = helper.getView(R.id.cover_image);
        int item_w = (w - 6) / 3;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv.getLayoutParams();
        params.width = item_w;
        params.height = item_w * 3 / 2;
        iv.setLayoutParams(params);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.video_img), iv, 1);
        helper.setImageResource(R.id.iv_img, R.mipmap.play);
        helper.setText(R.id.tv_num, GeneralUtil.getNum(item.play_count));
    }
}
