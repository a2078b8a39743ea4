/*
 * Lists tracking entries as a vertical timeline, one ExpInfoBean per row with its AcceptStation
 * text and AcceptTime. The first row is highlighted with a larger red dot and the express color.
 * Every later row gets a small grey dot and grey text. The holder looks up its four views once,
 * and onBindViewHolder rewrites all of their styling on each bind, so recycled rows switch cleanly
 * between the two looks.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.yuandou.R;
import com.lm.yuandou.bean.ExpInfoBean;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.LogisticsAdapterHolder> {

    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * The list is held by reference, and getItemCount reads its size on every call.
     */
    private List<ExpInfoBean> bean;

    public LogisticsAdapter(Context context, List<ExpInfoBean> bean) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.bean = bean;
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    @Override
    public LogisticsAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsAdapterHolder(mLayoutInflater.inflate(R.layout.logistics_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LogisticsAdapterHolder holder, int position) {
        // Any exception while binding is caught and printed, and the row keeps whatever had been
        // set before the failure.
        try {
            holder.tv_status.setText(bean.get(position).AcceptStation);
            holder.tv_time.setText(bean.get(position).AcceptTime);
            // The first row uses a 20dp red dot and the express color, and later rows use a 10dp
            // grey dot. dp2px turns these sizes into pixels.
            if (position == 0) {
                holder.iv_status.setImageResource(R.drawable.logistics_shape_circle_red);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(SmartUtil.dp2px(20), SmartUtil.dp2px(20));
                rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_status.setLayoutParams(rlp);
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.colorExpress));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.colorExpress));
                // The connecting line is 1dp wide and fills the row's height. Only in the first
                // row is it also ruled to sit below iv_status.
                RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(SmartUtil.dp2px(1), RelativeLayout.LayoutParams.MATCH_PARENT);
                rlp2.addRule(RelativeLayout.BELOW, R.id.iv_status);
                rlp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_line.setLayoutParams(rlp2);
            } else {
                holder.iv_status.setImageResource(R.drawable.logistics_shape_circle_gray);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(SmartUtil.dp2px(10), SmartUtil.dp2px(10));
                rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_status.setLayoutParams(rlp);
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.colorExpressGrey));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.colorExpressGrey));
                RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(SmartUtil.dp2px(1), RelativeLayout.LayoutParams.MATCH_PARENT);
                rlp3.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_line.setLayoutParams(rlp3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the line, dot, status and time views once for each inflated row.
     */
    public static class LogisticsAdapterHolder extends RecyclerView.ViewHolder {

        ImageView iv_line;
        ImageView iv_status;
        TextView tv_status;
        TextView tv_time;

        LogisticsAdapterHolder(View itemView) {
            super(itemView);
            iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
