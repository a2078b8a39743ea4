/*
 * Fills a list with one row per task: an image, the title, the step text and a 已完成 or 未完成 label.
 * getView reuses recycled rows through a ViewHolder kept as the row's tag, so the child views are
 * looked up only when a row is first inflated. The list is kept by reference, so callers change it
 * and then notify the adapter.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.yuandou.R;
import com.lm.yuandou.bean.RenWuBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * 任务列表：标题、步骤说明、完成状态（status "1" 已完成）
 */
public class RenWuAdapter extends BaseAdapter {

    private Context context;
    private List<RenWuBean> list;

    public RenWuAdapter(Context context, List<RenWuBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false gives the row the right layout params without
            // attaching it, because the AdapterView attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_renwu, parent, false);
            holder = new ViewHolder();
            holder.ivImg = convertView.findViewById(R.id.iv_img);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvStep = convertView.findViewById(R.id.tv_step);
            holder.tvStatus = convertView.findViewById(R.id.tv_status);
            // The holder is stored as the tag so the else branch below can fetch it for recycled
            // rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RenWuBean bean = list.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvStep.setText(bean.step);
        // Only the exact string "1" counts as done, so "0", "2" or null all show 未完成; calling
        // equals on the literal keeps a null status from throwing.
        holder.tvStatus.setText("1".equals(bean.status) ? "已完成" : "未完成");
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(bean.img), holder.ivImg, 1);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvStep;
        TextView tvStatus;
    }
}
