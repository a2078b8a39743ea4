/*
 * Fills each item_order row from an OMBean.OMList with the order id, product image, name, specs,
 * quantity, time and total. It then decides which action buttons and which status text to show
 * from order_status, the refund fields and is_cancel. The status switch runs first and the
 * is_cancel check runs last, so a cancelled order's text and button visibility override what the
 * switch set. Taps on the buttons reach the host through the base adapter's item child click
 * callback, which also passes the row position.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

/**
 * 订单管理
 */

public class OrderManagerAdapter extends BaseQuickAdapter <OMBean.OMList, BaseViewHolder> {
    
    /**
     * Read only to hand to GlideLoad when the product image is loaded.
     */
    private Context context;
    
    public OrderManagerAdapter(Context context, List<OMBean.OMList> data) {
        super(R.layout.item_order, data);
        this.context = context;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, OMBean.OMList item) {
        helper.setText(R.id.tv_id, item.orderId);
        
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView
                (R.id.iv_good_img), 1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_specs, item.specs_name);
        // Quantity is prefixed with a multiplication sign, so num 3 shows "×3". The total gets a
        // yuan sign, so 12.5 shows "¥12.5".
        helper.setText(R.id.tv_num, "×" + item.num);
        helper.setText(R.id.tv_time, item.create_time);
        helper.setText(R.id.tv_money, "¥" + item.orders_total);
        
        // Click events for all seven action buttons are registered on every row, so visibility alone
        // decides which ones the user can reach.
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_go);
        helper.addOnClickListener(R.id.tv_look);
        helper.addOnClickListener(R.id.tv_finish);
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
        helper.addOnClickListener(R.id.tv_get_and_refund);
        
        // Only statuses 2, 3, 5 and 6 are handled. Any other value changes no text or visibility
        // here, so the views keep whatever state the recycled holder already had.
        switch (item.order_status) {
            case 2: //待发货
                helper.setText(R.id.tv_order_status, "等待发货");
                // setGone with true makes a view visible and with false hides it. Awaiting
                // shipment shows cancel and ship, and hides finish and look.
                helper.setGone(R.id.tv_cancel, true);
                helper.setGone(R.id.tv_go, true);
                helper.setGone(R.id.tv_finish, false);
                helper.setGone(R.id.tv_look, false);
                break;
            
            case 3: //已发货
                helper.setText(R.id.tv_order_status, "卖家已发货");
                // Shipped orders show only the look button.
                helper.setGone(R.id.tv_cancel, false);
                helper.setGone(R.id.tv_go, false);
                helper.setGone(R.id.tv_finish, false);
                helper.setGone(R.id.tv_look, true);
                break;
            
            case 5: //已完成
                // A completed order has its status text cleared and shows only the finish button.
                helper.setText(R.id.tv_order_status, "");
                helper.setGone(R.id.tv_finish, true);
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_cancel, false);
                helper.setGone(R.id.tv_go, false);
                break;
            
            case 6: //退款
                // All nine refund-related views are hidden first, so the branches below only turn
                // on the ones they need.
                helper.setGone(R.id.tv_finish, false);
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_cancel, false);
                helper.setGone(R.id.tv_go, false);
                helper.setGone(R.id.tv_agree, false);
                helper.setGone(R.id.tv_refuse, false);
                helper.setGone(R.id.tv_get_and_refund, false);
                helper.setGone(R.id.tv_wait, false);
                helper.setGone(R.id.tv_refused, false);
                
                //1-仅退款；2-退货退款
                if (item.refund_type == 1) {
                    // A refund_type other than 1 or 2 sets no status text here.
                    helper.setText(R.id.tv_order_status, "退款");
                } else if (item.refund_type == 2) {
                    helper.setText(R.id.tv_order_status, "退货退款");
                }
                
                //退款 0审核中 1同意 2-快递已填写 3-拒绝 4完成
                if (item.refund_status != 0) {
                    // Status 1 shows agree and refuse. Statuses 0 and 4 leave every view hidden by
                    // the reset above.
                    if (item.refund_status == 1) {
                        helper.setGone(R.id.tv_agree, true);
                        helper.setGone(R.id.tv_refuse, true);
                    } else if (item.refund_status == 2) {
                        // This applies only to a goods return (type 2). With a courier number it
                        // shows receive-and-refund plus look; without one it shows the waiting
                        // label. For type 1 at status 2, nothing is shown.
                        if (item.refund_type == 2) {
                            if (!TextUtils.isEmpty(item.refund_courier_number)) {
                                helper.setGone(R.id.tv_get_and_refund, true);
                                helper.setGone(R.id.tv_look, true);
                                helper.setGone(R.id.tv_wait, false);
                            } else {
                                helper.setGone(R.id.tv_wait, true);
                            }
                            
                        }
                    } else if (item.refund_status == 3) {
                        // A rejected refund shows only the refused label. The hides before it
                        // repeat what the reset already did.
                        helper.setGone(R.id.tv_agree, false);
                        helper.setGone(R.id.tv_refuse, false);
                        helper.setGone(R.id.tv_get_and_refund, false);
                        helper.setGone(R.id.tv_look, false);
                        helper.setGone(R.id.tv_wait, false);
                        helper.setGone(R.id.tv_refused, true);
                    } else if (item.refund_status == 4) {
                    
                    }
                }
                break;
        }
      
        // Runs after the switch, so a merchant cancellation replaces the status text and hides
        // cancel, go, look and finish whatever order_status was. Refund views set in case 6 are
        // left as they are.
        if (item.is_cancel == 2) {
            helper.setText(R.id.tv_order_status, "商家已取消");
            helper.setGone(R.id.tv_cancel, false);
            helper.setGone(R.id.tv_go, false);
            helper.setGone(R.id.tv_look, false);
            helper.setGone(R.id.tv_finish, false);
        }
    }
}
