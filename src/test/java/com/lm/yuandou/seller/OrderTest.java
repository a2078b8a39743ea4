/*
 * Drives the shop's order manager, opened with Seller's openShop and the ll_order entry, across
 * its ready, shipped and refund tabs. Orders are found by id in a tab's list, acted on either in
 * their row or in a detail screen, and the list is read again after going back. The three tests
 * cover shipping and its input checks, cancelling from the order detail, and a refund taken from
 * agreement through to a confirmed return.
 */
package com.lm.yuandou.seller;

import android.app.Activity;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.DeliverActivity;
import com.lm.yuandou.activity.OrderInfoActivity;
import com.lm.yuandou.activity.OrderManagerActivity;
import com.lm.yuandou.activity.RefundOrderActivity;
import com.lm.yuandou.fragment.OrderAlreadyFragment;
import com.lm.yuandou.fragment.OrderReadyFragment;
import com.lm.yuandou.fragment.OrderRefundFragment;

import org.junit.Test;

import backend.Backend;

import static com.lm.yuandou.Host.*;
import static com.lm.yuandou.seller.Seller.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The store's orders: ship, cancel, refunds. */
public class OrderTest extends AppTest {

    @Test
    public void shippedOrderMovesToShipped() {
        OrderManagerActivity orders = open(openShop(), R.id.ll_order);
        // Order 7101 sits in the OrderReadyFragment tab; its tv_go opens DeliverActivity.
        tapInRow(tab(orders, OrderReadyFragment.class), "7101", R.id.tv_go);
        DeliverActivity deliver = (DeliverActivity) Host.follow();
        Host.settle();
        // Submitting with no courier and then with no tracking number checks each message, in the
        // order the screen reports them.
        tap(deliver, R.id.btn_ok);
        assertEquals("请选择快递公司", Host.latestToast());
        tap(deliver, R.id.tv_express);
        // Setting the first wheel to 1 and confirming with tv_ok picks a courier.
        wheels().get(0).setValue(1);
        tapInDialog(R.id.tv_ok);
        tap(deliver, R.id.btn_ok);
        assertEquals("请填写快递单号", Host.latestToast());
        type(deliver, R.id.et_num, "ZT3000000009");
        tap(deliver, R.id.btn_ok);
        assertEquals("发货成功", Host.latestToast());
        back(deliver);

        // After shipping, 7101 is gone from the ready tab (listRow gives null) and shows 卖家已发货 in
        // the shipped tab.
        assertNull(listRow(tab(orders, OrderReadyFragment.class), "7101"));
        String shipped = texts(listRow(tab(orders, OrderAlreadyFragment.class), "7101"));
        assertTrue(shipped, shipped.contains("卖家已发货"));
    }

    @Test
    public void cancelFromOrderDetail() {
        OrderManagerActivity orders = open(openShop(), R.id.ll_order);
        tap(listRow(tab(orders, OrderReadyFragment.class), "7101"));
        OrderInfoActivity info = (OrderInfoActivity) Host.follow();
        Host.settle();
        String shown = texts(info.getWindow().getDecorView());
        // The detail shows buyer 小源 with 13800000001, the phone MessageTest logs in with as 1001.
        assertTrue(shown, shown.contains("收货人：小源 13800000001") && shown.contains("请尽快发货"));
        tap(info, R.id.btn_cancel);
        tapInDialog(R.id.tv_affirm);
        assertEquals("订单已取消", Host.latestToast());
        back(info);
        // A cancelled order stays in the ready tab, but shows 商家已取消 and no longer offers 去发货.
        shown = texts(listRow(tab(orders, OrderReadyFragment.class), "7101"));
        assertTrue(shown, shown.contains("商家已取消") && !shown.contains("去发货"));
    }

    @Test
    public void agreedRefundWaitsForTheReturn() {
        Activity shop = openShop();
        OrderManagerActivity orders = open(shop, R.id.ll_order);
        tapInRow(tab(orders, OrderRefundFragment.class), "7104", R.id.tv_agree);
        tapInDialog(R.id.tv_affirm);
        assertEquals("已同意", Host.latestToast());
        // Agreeing finishes the order manager, so it is opened again from shop to read the new
        // state.
        assertTrue(orders.isFinishing());
        back(orders);

        orders = open(shop, R.id.ll_order);
        String shown = texts(listRow(tab(orders, OrderRefundFragment.class), "7104"));
        assertTrue(shown, shown.contains("等待买家退货") && !shown.contains("同意"));
        // The agreed row no longer offers 同意, and its detail screen shows the refund reason
        // without an agree action.
        tap(listRow(tab(orders, OrderRefundFragment.class), "7104"));
        RefundOrderActivity refund = (RefundOrderActivity) Host.follow();
        Host.settle();
        shown = texts(refund.getWindow().getDecorView());
        assertTrue(shown, shown.contains("退款原因：商品破损") && !shown.contains("同意退款"));

        // the buyer sends the goods back; the seller confirms receipt and refunds from the list
        Backend.store().find("orders", "orderId", "7104").put("refund_courier_number", "SF3000000001");
        // With refund_courier_number now stored, both screens are closed and the list is opened
        // again so the row offers tv_get_and_refund.
        back(refund);
        back(orders);
        orders = open(shop, R.id.ll_order);
        tapInRow(tab(orders, OrderRefundFragment.class), "7104", R.id.tv_get_and_refund);
        tapInDialog(R.id.tv_affirm);
        assertEquals("已同意", Host.latestToast());
        // The result is read from the backend row as a Number and compared as an int.
        assertEquals(4, ((Number) Backend.store().find("orders", "orderId", "7104").get("refund_status")).intValue());
    }
}
