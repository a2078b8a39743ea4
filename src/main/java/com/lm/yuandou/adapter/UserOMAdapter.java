/*
 * Renders a user's order rows: store, product image, title, specs, quantity, freight and total,
 * then a status label and a set of action buttons chosen by order_status. For refund orders,
 * refund_status picks the label and the two refund buttons instead. Each action button is
 * registered as a child click, so taps reach the owner's item-child listener, which tells them
 * apart by view id. Visibility is set inside each status branch rather than reset first, so values
 * a branch does not set stay as the recycled row left them.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.OMBean;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;

import java.util.List;

public class UserOMAdapter extends BaseQuickAdapter<OMBean.OMList, BaseViewHolder> {

    private Context context;

    public UserOMAdapter(Context context, List<OMBean.OMList> list) {
        super(R.layout.item_user_order, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OMBean.OMList item) {
        helper.setText(R.id.tv_shop, item.store_name);

        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_good_img), 1);
        helper.setText(R.id.tv_title, item.product_name);
        helper.setText(R.id.tv_specs, item.specs_name);
        helper.setText(R.id.tv_num, "×" + item.num);
        helper.setText(R.id.tv_fee, "运费：¥" + item.freight);
        helper.setText(R.id.tv_money, "¥" + item.orders_total);
        // Registering these ids is what routes button taps to the list's child-click listener; an
        // unregistered button would get no callback.
        helper.addOnClickListener(R.id.tv_evaluate);
        helper.addOnClickListener(R.id.tv_thtk);
        helper.addOnClickListener(R.id.tv_look);
        helper.addOnClickListener(R.id.tv_confirm);
        helper.addOnClickListener(R.id.tv_tuikuan);
        helper.addOnClickListener(R.id.tv_thtk);
        helper.addOnClickListener(R.id.tv_tuihuo);
        helper.addOnClickListener(R.id.tv_apply);

        // setGone(id, true) shows a view and false hides it. Any order_status outside 2 to 6
        // changes neither label nor buttons, so the row keeps what its previous item set.
        switch (item.order_status){
            case 2: //买家已付款
                // Cases 2 to 5 never touch tv_apply or tv_tuihuo, and case 6 never touches the
                // other five buttons.
                helper.setText(R.id.tv_order_status, "买家已付款");
                // After payment only tv_tuikuan is shown among the five order buttons.
                helper.setGone(R.id.tv_tuikuan, true);
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_thtk, false);
                helper.setGone(R.id.tv_confirm, false);
                helper.setGone(R.id.tv_evaluate, false);
                break;
            case 3: //	卖家已发货
                helper.setText(R.id.tv_order_status, "卖家已发货");
                // A shipped order shows tv_look, tv_thtk and tv_confirm and hides tv_tuikuan and
                // tv_evaluate.
                helper.setGone(R.id.tv_tuikuan, false);
                helper.setGone(R.id.tv_look, true);
                helper.setGone(R.id.tv_thtk, true);
                helper.setGone(R.id.tv_confirm, true);
                helper.setGone(R.id.tv_evaluate, false);
                break;
            case 4: //买家已收货
                helper.setText(R.id.tv_order_status, "买家已收货");
                // Once received, tv_evaluate is the only one of the five order buttons left
                // visible.
                helper.setGone(R.id.tv_tuikuan, false);
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_thtk, false);
                helper.setGone(R.id.tv_confirm, false);
                helper.setGone(R.id.tv_evaluate, true);
                break;
            case 5: //交易成功
                helper.setText(R.id.tv_order_status, "交易成功");
                // Only this case sets the label color; the other branches leave whatever color the
                // row already has.
                helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(R.color.colorGreyText));
                helper.setGone(R.id.tv_tuikuan, false);
                helper.setGone(R.id.tv_look, false);
                helper.setGone(R.id.tv_thtk, false);
                helper.setGone(R.id.tv_confirm, false);
                helper.setGone(R.id.tv_evaluate, false);
                break;
            case 6: //退款状态
                // Both refund buttons are hidden before the refund_status checks, so a value
                // outside 0 to 4 leaves them hidden and leaves the label text unchanged.
                helper.setGone(R.id.tv_apply, false);
                helper.setGone(R.id.tv_tuihuo, false);
                // Refund states 0 and 1 hide apply and tuihuo. States 2 to 4 set them:
                // 2 shows tuihuo, 3 shows apply, and 4 hides both.
                if (item.refund_status == 0) { //未申请
                    helper.setText(R.id.tv_order_status, "未申请");
                } else if (item.refund_status == 1) { //等待商家处理
                    helper.setText(R.id.tv_order_status, "等待商家处理");
                } else if (item.refund_status == 2) { //商家同意退款
                    helper.setText(R.id.tv_order_status, "商家同意退款");
                    helper.setGone(R.id.tv_apply, false);
                    helper.setGone(R.id.tv_tuihuo, true);
                } else if (item.refund_status == 3) { //商家拒绝退款
                    helper.setText(R.id.tv_order_status, "商家拒绝退款");
                    helper.setGone(R.id.tv_apply, true);
                    helper.setGone(R.id.tv_tuihuo, false);
                } else if (item.refund_status == 4) { //已完成
                    helper.setText(R.id.tv_order_status, "已完成");
                    helper.setGone(R.id.tv_apply, false);
                    helper.setGone(R.id.tv_tuihuo, false);
                }
                break;

        }

    }
}
