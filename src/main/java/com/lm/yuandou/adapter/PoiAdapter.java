/*
 * Lists AMap point-of-interest search results as item_poi rows, one row per PoiItem.
 */
package com.lm.yuandou.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter <PoiItem, BaseViewHolder> {
    private Context context;
    
    public PoiAdapter(Context context, List<PoiItem> data) {
        super(R.layout.item_poi, data);
        this.context = context;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The title fills the location line and the snippet fills the detail line. Both come
        // straight from the PoiItem with no formatting.
        helper.setText(R.id.tv_loc, item.getTitle());
        helper.setText(R.id.tv_det, item.getSnippet());
    }
}
