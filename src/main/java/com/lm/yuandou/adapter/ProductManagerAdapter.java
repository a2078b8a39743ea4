/*
 * Binds each merchant product into an item_good_edit row, showing its name, image, stock, monthly
 * sales and price text. It then shows or hides the status label and the action buttons using two
 * separate codes: the review status and the sale state. The four action views are registered as
 * child-click targets, so the screen owning this adapter handles recommend, edit, shelf and delete
 * taps through the adapter's child-click listener. The stored context is used to load the image
 * and resolve colours.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.ProductEditBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class ProductManagerAdapter extends BaseQuickAdapter<ProductEditBean.EditBean, BaseViewHolder> {
    private Context context;

    public ProductManagerAdapter(Context context, List<ProductEditBean.EditBean> data) {
        super(R.layout.item_good_edit, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEditBean.EditBean item) {
        helper.setText(R.id.tv_title,item.product_name);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), ((ImageView) helper.getView(R.id.iv_good_img)),1);
        helper.setText(R.id.tv_left,"库存"+item.store_count);
        helper.setText(R.id.tv_sell,"月售"+item.sell_count);
        helper.setText(R.id.tv_price,"¥"+item.sell_price);
        // Only recommend equal to 1 gets the first label; every other value, including 0, gets the
        // second.
        if (1 == item.recommend){
            helper.setText(R.id.tv_tui,"主推");
        }else{
            helper.setText(R.id.tv_tui,"取消主推");
        }
        // Registering these ids sends taps on them to the adapter's OnItemChildClickListener along
        // with this row's position, separately from a whole-row click.
        helper.addOnClickListener(R.id.tv_tui);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_down);
        helper.addOnClickListener(R.id.tv_delete);
        // In this library setGone(id, true) makes a view visible and false makes it gone. Status 1
        // and 3 show a coloured label and hide the shelf button, and status 2 does the reverse.
        // Any other status changes nothing, so a reused holder keeps what it showed before.
        if (item.status == 1){
            helper.setGone(R.id.tv_status,true);
            helper.setText(R.id.tv_status,"待审核");
            helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.colorTag2));
            helper.setGone(R.id.tv_down,false);
        }else if (item.status == 2){
            helper.setGone(R.id.tv_down,true);
            helper.setGone(R.id.tv_status,false);
        }else if (item.status == 3){
            helper.setGone(R.id.tv_down,false);
            helper.setGone(R.id.tv_status,true);
            helper.setText(R.id.tv_status,"审核被拒");
            helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.colorTag5));

        }
        // This block sets only the text of tv_down, and the status block above sets its
        // visibility. Sale state 1 hides delete and shows recommend, while states 2 and 3 hide
        // recommend and show delete.
        if (item.is_sell == 1){
            helper.setText(R.id.tv_good_status,"售卖中");
            helper.setText(R.id.tv_down,"下架");
            helper.setGone(R.id.tv_delete,false);
            helper.setGone(R.id.tv_tui,true);
        }else if (item.is_sell == 2){
            helper.setText(R.id.tv_good_status,"已下架");
            helper.setText(R.id.tv_down,"上架");
            helper.setGone(R.id.tv_delete,true);
            helper.setGone(R.id.tv_tui,false);
        }else if (item.is_sell == 3){
            helper.setText(R.id.tv_good_status,"已售空");
            helper.setText(R.id.tv_down,"下架");
            helper.setGone(R.id.tv_delete,true);
            helper.setGone(R.id.tv_tui,false);
        }
    }
}
