/*
 * Tests the buyer's side of a product: the detail screen with collecting and latest reviews, a
 * review tab hosted on its own, guests sent to log in, ordering and paying, and choosing a
 * delivery address from the order. Screens are followed through the activities they start. Results
 * are checked in the backend tables collect_goods, orders and addresses. A fixed screen-size
 * qualifier is set for the whole class.
 */
package com.lm.yuandou.shop;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.itheima.wheelpicker.WheelPicker;
import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.AddAdsActivity;
import com.lm.yuandou.activity.AddrActivity;
import com.lm.yuandou.activity.ConfirmBuyActivity;
import com.lm.yuandou.activity.GoodDetailActivity;
import com.lm.yuandou.activity.LoginActivity;
import com.lm.yuandou.activity.PayOrderActivity;
import com.lm.yuandou.activity.RefundUserActivity;
import com.lm.yuandou.fragment.PraiseGoodFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's detail, collecting, reviews, ordering and paying, delivery addresses. */
@Config(qualifiers = "w360dp-h800dp")
public class GoodsTest extends AppTest {
    /** The detail shows the product and its latest reviews; collecting toggles; a review tab lists its grade. */
    @Test
    public void detailCollectAndReviews() {
        Host.login("1001", "13800000001", "小源");
        // The product id is passed as the productId intent extra.
        Activity detail = Host.launchAndSettle(Host.intent(GoodDetailActivity.class, "productId", "5001"));
        Host.shows(detail, "纯棉T恤");
        Host.shows(detail, "洗了一次就缩水");
        Host.tap(detail, "收藏");
        assertEquals("收藏成功", Host.latestToast());
        Host.shows(detail, "已收藏");
        // Collecting adds one collect_goods row for the member; collecting again removes it.
        assertEquals(1, Backend.store().where("collect_goods", "memberId", "1001").size());
        Host.tap(detail, "已收藏");
        assertEquals("已取消收藏", Host.latestToast());
        assertTrue(Backend.store().where("collect_goods", "memberId", "1001").isEmpty());

        // the bad-review tab (PraiseActivity's third page: FragmentFactory type 7, position 2)
        Bundle args = new Bundle();
        // Type 3 with the product id selects the bad-review tab described above.
        args.putInt("type", 3);
        args.putString("productId", "5001");
        Activity tab = Shop.host(new PraiseGoodFragment(), args);
        Host.shows(tab, "洗了一次就缩水");
        // The tab lists only bad reviews, so a good review's text is absent.
        assertFalse(Host.screenText(tab).contains("面料很舒服"));
        Host.tap(tab, "洗了一次就缩水");
        // Tapping a review starts the refund screen for its order, which shows the amount.
        Activity refund = Host.followStarted();
        assertEquals(RefundUserActivity.class, refund.getClass());
        Host.shows(refund, "退款金额：¥59.00");
    }

    /** A guest's 收藏 and 立即购买 open the login. */
    @Test
    public void guestIsSentToLogIn() {
        Activity detail = Host.launchAndSettle(Host.intent(GoodDetailActivity.class, "productId", "5001"));
        Host.shows(detail, "纯棉T恤");
        Host.tap(detail, "收藏");
        // Without a logged-in member, each of the two taps starts LoginActivity.
        assertEquals(LoginActivity.class, Host.followStarted().getClass());
        Host.tap(detail, "立即购买");
        assertEquals(LoginActivity.class, Host.followStarted().getClass());
    }

    /** Spec and number on the detail, confirm with the default address, pay: unpaid, then paid again by the same method, one order. */
    @Test
    public void orderPlacedAndPaidWaitsUnpaid() {
        Host.login("1001", "13800000001", "小源");
        Activity detail = Host.launchAndSettle(Host.intent(GoodDetailActivity.class, "productId", "5001"));
        Host.shows(detail, "纯棉T恤");
        ((WheelPicker) detail.findViewById(R.id.wp_specs)).setValue(1);
        // The plus button raises the quantity from 1 to 2.
        Host.tap(detail, "＋");
        Host.tap(detail, "立即购买");
        Activity confirm = Host.followStarted();
        assertEquals(ConfirmBuyActivity.class, confirm.getClass());
        // The confirm screen fills in the member's default address and the chosen spec.
        Host.shows(confirm, "收货地址：建国路88号");
        Host.shows(confirm, "黑色 L");
        Host.shows(confirm, "合计：¥148.0");
        Host.tap(confirm, "提交订单");
        Activity pay = Host.followStarted();
        assertEquals(PayOrderActivity.class, pay.getClass());
        // The confirm screen finishes once the pay screen starts.
        assertTrue(confirm.isFinishing());
        Host.tap(pay, "支付宝支付");
        Host.tap(pay, "确认支付");
        // The first payment attempt reports failure, and await polls until that toast appears.
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        // the order is made for 支付宝: 微信支付 changes nothing, and a quick second tap pays no second time
        Host.tap(pay, "微信支付");
        // After tapping the other method, the first method's button still uses its selected
        // drawable, so the choice made for the order stays.
        assertEquals(R.drawable.weibizhifubao2, shadowOf(pay.findViewById(R.id.ll_zfb).getBackground()).getCreatedFromResId());
        // The next payment result is status 9000, which the screen reports as success.
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        // The toast count taken here is compared below to show that only one payment answer
        // arrived.
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.bt_ok).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // ButterKnife's click debounce lets taps through again
        // Of the two taps, only one payment ran: the count rises by exactly one, and a single
        // order exists.
        Host.tap(pay, "确认支付");
        assertTrue(Host.await(() -> "支付成功".equals(Host.latestToast())));
        Host.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // Spec index 1 on the wheel is spec 6002, and exactly one order was made for it.
        assertEquals(1, Backend.store().where("orders", "specsId", "6002").size());
        Map<String, Object> order = Backend.store().where("orders", "specsId", "6002").get(0);
        assertEquals("1001", order.get("memberId"));
        assertEquals("1", String.valueOf(order.get("order_status")));
        assertEquals("138.00", order.get("orders_total"));
        // The order uses the default address 8001 shown on the confirm screen.
        assertEquals("8001", order.get("addressId"));
    }

    /** The order's checks: no address, more than the stock. */
    @Test
    public void orderNeedsAddressAndStock() {
        Host.login("1003", "13800000003", "路人甲");
        // Member 1003 has no address, so the confirm screen asks for one.
        Activity confirm = Host.launchAndSettle(Host.intent(ConfirmBuyActivity.class, "num", "1", "specsId", "6001"));
        Host.shows(confirm, "请设置收货地址");
        Host.tap(confirm, "提交订单");
        assertEquals("请设置收货地址", Host.latestToast());
        // With no address, submitting starts no screen.
        assertNull(Host.follow());

        // Asking for 101 pieces is refused with a stock toast as soon as the screen opens.
        Host.launchAndSettle(Host.intent(ConfirmBuyActivity.class, "num", "101", "specsId", "6001"));
        assertEquals("库存不足", Host.latestToast());
    }

    /** From the order, an address is added (empty fields refused), edited in place, chosen; one is deleted. */
    @Test
    public void addressAddedIsChosenAndReturned() {
        Host.login("1001", "13800000001", "小源");
        Activity confirm = Host.launchAndSettle(Host.intent(ConfirmBuyActivity.class, "num", "1", "specsId", "6001"));
        Host.tap(confirm, "收货地址：建国路88号");
        Activity addr = Host.followStarted();
        assertEquals(AddrActivity.class, addr.getClass());
        Host.shows(addr, "中关村大街1号");
        // The row's delete button removes that address from the list at once.
        Host.tapInRow(addr.getWindow().getDecorView(), "中关村大街1号", R.id.tv_delete);
        assertEquals("删除成功", Host.latestToast());
        assertFalse(Host.screenText(addr).contains("中关村大街1号"));

        Host.tap(addr, "新增");
        Activity add = Host.followStarted();
        assertEquals(AddAdsActivity.class, add.getClass());
        Host.type(add, R.id.et_name, "小源");
        // With only the name filled, saving is refused.
        Host.tap(add, "保存");
        assertEquals("请填写完整的收货信息", Host.latestToast());
        Host.type(add, R.id.et_tel, "13900000009");
        Host.type(add, R.id.et_area, "上海市 徐汇区");
        Host.type(add, R.id.et_address, "漕溪北路1号");
        Host.tap(add, "保存");
        assertEquals("添加成功", Host.latestToast());
        assertTrue(add.isFinishing());
        // returnResult hands the add screen's result back to the address list, which then shows
        // the new address.
        Host.returnResult(add);
        Host.shows(addr, "漕溪北路1号");
        // tv_change in the new row opens the same form titled for editing.
        Host.tapInRow(addr.getWindow().getDecorView(), "漕溪北路1号", R.id.tv_change);
        Activity edit = Host.followStarted();
        Host.shows(edit, "编辑收货地址");
        Host.type(edit, R.id.et_address, "漕溪北路2号");
        Host.tap(edit, "保存");
        // The edited address replaces the old text in place, and no new row is added.
        Host.returnResult(edit);
        Host.shows(addr, "漕溪北路2号");
        assertFalse(Host.screenText(addr).contains("漕溪北路1号"));
        // One address was deleted and one added, so the member still has two.
        assertEquals(2, Backend.store().where("addresses", "memberId", "1001").size());
        // Tapping an address in the list picks it and finishes the list screen.
        Host.tap(addr, "漕溪北路2号");
        assertTrue(addr.isFinishing());
        Host.returnResult(addr);
        // Both the address and the receiver line on the confirm screen come from the chosen
        // address.
        Host.shows(confirm, "收货地址：漕溪北路2号");
        Host.shows(confirm, "收货人：小源 13900000009");
    }
}
