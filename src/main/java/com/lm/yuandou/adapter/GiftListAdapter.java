/*
 * Lays out the gifts of one page in a grid, mapping each page-relative position to an index in the
 * shared list. Each cell shows the picture, the name and the price field that matches sendType,
 * and the chosen gift gets a border background. Taps go to an optional listener.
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
import com.lm.yuandou.bean.GiftBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * One page of the gift grid: gifts page*8 .. page*8+7 of the list. Each shows its picture, name and price in
 * the currency chosen (sendType 1 coins: price, 2 beans: beans, 3 poundage (佣金): poundage); the chosen gift is
 * marked. A tap reports the position within the page.
 */
public class GiftListAdapter extends BaseAdapter {

    /**
     * Eight gifts per page; every index in this adapter is mPage * PAGE_SIZE plus the position
     * within the page.
     */
    public static final int PAGE_SIZE = 8;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Used to inflate cells and load images.
     */
    private final Context mContext;
    /**
     * The whole gift list shared by every page; this adapter reads only its own slice.
     */
    private final List<GiftBean.Gift> mList;
    private final int mPage;
    private OnItemClickListener mOnItemClickListener;

    public GiftListAdapter(Context context, List<GiftBean.Gift> list, int page) {
        mContext = context;
        mList = list;
        mPage = page;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // Counts what is left from this page's start, capped at 8 and never negative. With 19
        // gifts, page 2 has min(8, 19-16) = 3 cells, and page 3 gives max(0, -5) = 0.
        return Math.max(0, Math.min(PAGE_SIZE, mList.size() - mPage * PAGE_SIZE));
    }

    @Override
    public GiftBean.Gift getItem(int position) {
        return mList.get(mPage * PAGE_SIZE + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in the list, so it stays unique across pages.
        return mPage * PAGE_SIZE + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, so every view property is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gift, parent, false);
        }
        GiftBean.Gift gift = getItem(position);
        ImageView ivGift = convertView.findViewById(R.id.iv_gift);
        TextView tvName = convertView.findViewById(R.id.tv_gift_name);
        TextView tvPrice = convertView.findViewById(R.id.tv_gift_price);
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(gift.image), ivGift, 1);
        tvName.setText(gift.name);
        // sendType is compared as a string. "2" shows beans, "3" shows poundage, and anything
        // else, null included, shows price.
        if ("2".equals(gift.sendType)) {
            tvPrice.setText(gift.beans);
        } else if ("3".equals(gift.sendType)) {
            tvPrice.setText(gift.poundage);
        } else {
            tvPrice.setText(gift.price);
        }
        // A resource id of 0 clears the background, which removes the mark from a recycled cell.
        convertView.setBackgroundResource(gift.is_choose ? R.drawable.shape_gift_choose : 0);
        // A fresh listener is set on each bind so a recycled cell reports its current position,
        // not an old one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
