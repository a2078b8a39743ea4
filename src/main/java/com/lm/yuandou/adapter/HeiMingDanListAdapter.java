/*
 * Supplies rows for a ListView-style widget from a list of HeiMingDanListBean.ListBean, each
 * showing a circular avatar loaded by Glide and a nickname. Row views are inflated once and then
 * recycled, with a ViewHolder kept in each view's tag. Clicks on the tv_yichu view and on the
 * whole row go to the OnHeiClickListener given at construction, together with the row position.
 * The caller therefore has to handle both callbacks.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.HeiMingDanListBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HeiMingDanListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly and changes to it show after notifyDataSetChanged.
     */
    private List<HeiMingDanListBean.ListBean> dataSource = new ArrayList<>();
    Context context;
    OnHeiClickListener listener;

    public HeiMingDanListAdapter(Context context, List<HeiMingDanListBean.ListBean> dataSource, OnHeiClickListener listener) {
        this.dataSource = dataSource;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int i) {
        return dataSource.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available. Otherwise the holder saved in its
        // tag avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_heimingdan_list, parent, false);
            holder = new ViewHolder();
            holder.iv_headPic = (CircleImageView) convertView.findViewById(R.id.iv_headPic);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_yichu = (TextView) convertView.findViewById(R.id.tv_yichu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(GeneralUtil.getImagePath(dataSource.get(position).getImage_head())).into(holder.iv_headPic);
        holder.tv_name.setText(dataSource.get(position).getNickName());

        // Listeners are set again on every bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        holder.tv_yichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setBtnClick(position);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setItemClick(position);
            }
        });
        return convertView;
    }


    public interface OnHeiClickListener {
        void setBtnClick(int position);

        void setItemClick(int position);
    }


    static class ViewHolder {
        CircleImageView iv_headPic;
        TextView tv_name;
        TextView tv_yichu;
    }
}
