/*
 * Binds comment entries to item_comment rows with avatar, nickname, time, like count, content
 * passed through ExpressionUtil.prase, and a CollectView that is checked when is_good is 1. Taps
 * on the CollectView go to an optional OnCollectViewClickListener set after construction. That
 * listener receives the holder, the view and the item's index in the data list.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.CommentBean;
import com.lm.yuandou.utils.ExpressionUtil;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.widget.CollectView;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<CommentBean.CommentList, BaseViewHolder> {

    private Context context;
    private OnCollectViewClickListener mOnCollectViewClickListener = null;

    public ItemAdapter(Context context, List<CommentBean.CommentList> datas) {
        super(R.layout.item_comment, datas);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentBean.CommentList item) {

        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic), 2);
        helper.setText(R.id.tv_nickname, item.nickName);
        helper.setText(R.id.tv_time, item.create_time);
        // Negative like counts are clamped to zero on the item itself, so the stored value changes
        // as well as the display.
        if (item.goods < 0) {
            item.goods = 0;
        }
        helper.setText(R.id.tv_like, item.goods + "");
        TextView textView = helper.getView(R.id.tv_content);
        helper.setText(R.id.tv_content, ExpressionUtil.prase(context, textView, item.content));

        CollectView cv_like = helper.getView(R.id.cv_like);
        if(item.is_good == 1){
            cv_like.setChecked(true);
        }else {
            cv_like.setChecked(false);
        }

        cv_like.setOnClickListener(new CollectView.OnClickListener() {
            @Override
            public void onClick(CollectView cv) {
                // While no listener has been set, taps on the CollectView are ignored.
                if (mOnCollectViewClickListener != null) {
                    // Subtracting the header count turns the adapter position into a data index.
                    // With one header, adapter position 3 maps to item 2.
                    mOnCollectViewClickListener.onClick(helper, cv, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
    }

    public void setOnCollectViewClickListener(OnCollectViewClickListener mOnCollectViewClickListener) {
        this.mOnCollectViewClickListener = mOnCollectViewClickListener;
    }


    public interface OnCollectViewClickListener {
        void onClick(BaseViewHolder viewHolder, CollectView cv, int position);
    }
}
