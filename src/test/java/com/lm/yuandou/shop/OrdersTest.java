/*
 * Tests the order tabs of the user's orders, each hosted alone in the main screen, with member
 * 1001 logged in. The tests act on the screen and then read the backend store directly to check
 * stored order fields. Orders 7001, 7002, 7003 and 7005 come from the seeded store, and one test
 * inserts a copy as 7007. Steps include confirming receipt, requesting a refund, entering return
 * shipping, tracking a parcel and posting a review with a photo.
 */
package com.lm.yuandou.shop;

import android.app.Activity;
import android.widget.RatingBar;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ApplyRefundActivity;
import com.lm.yuandou.activity.EvaluateActivity;
import com.lm.yuandou.activity.ExpressInfoActivity;
import com.lm.yuandou.activity.FillExpressActivity;
import com.lm.yuandou.activity.UserOrderInfoActivity;
import com.lm.yuandou.fragment.UserODFragment;
import com.lm.yuandou.fragment.UserOEFragment;
import com.lm.yuandou.fragment.UserOGFragment;
import com.lm.yuandou.fragment.UserORFragment;
import com.itheima.wheelpicker.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My orders: the tabs of UserOMActivity (FragmentFactory type 6: 待发货 UserOR, 待收货 UserOG,
 * 待评价 UserOE, 已完成 UserOH, 退款/售后 UserOD), each shown as its page.
 */
@Config(qualifiers = "w360dp-h800dp")
public class OrdersTest extends AppTest {
    @Before
    public void session() {
        Host.login("1001", "13800000001", "小源");
    }

    /**
     * Reads an order's order_status as text, so a status stored as a number or as a string both
     * compare equal to strings like "4".
     */
    private static String status(String orderId) {
        return String.valueOf(Backend.store().find("orders", "orderId", orderId).get("order_status"));
    }

    /** A shipped order's detail; confirming receipt moves it from 待收货 to 待评价. */
    @Test
    public void confirmReceiptMovesOrderToReview() {
        Activity shipped = Shop.host(new UserOGFragment(), null);
        Host.shows(shipped, "卖家已发货");
        // Tapping the product in the shipped list opens that order's detail screen.
        Host.tap(shipped, "保湿面霜");
        Activity info = Host.followStarted();
        assertEquals(UserOrderInfoActivity.class, info.getClass());
        Host.shows(info, "订单编号：YD202611010002");
        Host.shows(info, "实付款：¥94.0");
        Host.returnResult(info);

        Host.tap(shipped, "确认收货");
        // Confirming receipt asks first, so the dialog's affirm button must be tapped before
        // anything is sent.
        Host.tapInDialog(R.id.tv_affirm);
        assertEquals("已确认收货", Host.latestToast());
        // Removal from the list happens after the backend answers, so the test waits for it rather
        // than reading the screen at once.
        assertTrue(Host.await(() -> !Host.screenText(shipped).contains("保湿面霜")));
        // Order 7002 is the one just confirmed, and its stored status must now read "4".
        assertEquals("4", status("7002"));
        Activity toReview = Shop.host(new UserOEFragment(), null);
        Host.shows(toReview, "保湿面霜");
        // 每日坚果 belongs to another order already waiting for review, so both products show on the
        // review tab.
        Host.shows(toReview, "每日坚果");
    }

    /** A refund request for a paid order shows under 退款/售后, waiting for the seller. */
    @Test
    public void refundRequestShowsInRefundTab() {
        Activity toShip = Shop.host(new UserORFragment(), null);
        Host.shows(toShip, "纯棉T恤");
        Host.tap(toShip, "申请退款");
        // The refund button asks for confirmation before opening the refund form.
        Host.tapInDialog(R.id.tv_affirm);
        Activity apply = Host.followStarted();
        assertEquals(ApplyRefundActivity.class, apply.getClass());
        Host.shows(apply, "退款金额：¥59.00");
        ((WheelPicker) apply.findViewById(R.id.wp_reason)).setValue(2);
        Host.type(apply, R.id.et_word, "尺码不合适");
        Host.tap(apply, "提交");
        assertEquals("申请退货成功", Host.latestToast());
        assertTrue(apply.isFinishing());
        Map<String, Object> order = Backend.store().find("orders", "orderId", "7001");
        // Reads order 7001 again after submitting, so the status reflects what the form just
        // stored.
        assertEquals("6", status("7001"));
        assertEquals("质量问题", order.get("refund_reason"));
        Activity refunds = Shop.host(new UserODFragment(), null);
        Host.shows(refunds, "等待商家处理");
        Host.shows(refunds, "纯棉T恤");
    }

    /** A refund that waits for the seller, listed where an agreed one was, offers no 填写退货物流. */
    @Test
    public void waitingRefundOffersNoReturnShipping() {
        UserODFragment refundTab = new UserODFragment();
        Activity refunds = Shop.host(refundTab, null);
        Host.shows(refunds, "填写退货物流");   // 7005, agreed to
        // Copies agreed order 7005 into a new map so the stored row is left unchanged and the copy
        // keeps its other fields.
        Map<String, Object> waiting = new LinkedHashMap<>(Backend.store().find("orders", "orderId", "7005"));
        waiting.put("orderId", "7007");
        waiting.put("refund_status", 1);
        Backend.store().insert("orders", waiting);
        // Hiding and then showing the tab, each committed at once, makes the already-added page
        // refresh, so the inserted order 7007 appears without relaunching.
        refundTab.getFragmentManager().beginTransaction().hide(refundTab).commitNow();
        refundTab.getFragmentManager().beginTransaction().show(refundTab).commitNow();
        Host.shows(refunds, "等待商家处理");
        // Counts occurrences by splitting with limit -1, which keeps trailing empty pieces. For
        // example "x填写退货物流y" gives 2 pieces, so 1 occurrence. Only the agreed order may offer the
        // button.
        assertEquals(1, Host.screenText(refunds).split("填写退货物流", -1).length - 1);
    }

    /** The return's courier and number, each required, are sent for a refund the seller agreed to. */
    @Test
    public void returnShippingNeedsCourierAndNumber() {
        Activity refunds = Shop.host(new UserODFragment(), null);
        Host.shows(refunds, "商家同意退款");
        Host.tap(refunds, "填写退货物流");
        Activity fill = Host.followStarted();
        assertEquals(FillExpressActivity.class, fill.getClass());
        Host.shows(fill, "蓝牙耳机");
        // The checks run in order: courier first, then number. Each empty submit shows its own
        // toast and keeps the screen open.
        Host.tap(fill, "提交");
        assertEquals("请选择快递公司", Host.latestToast());
        Host.type(fill, R.id.et_express, "顺丰速运");
        Host.tap(fill, "提交");
        assertEquals("请填写快递单号", Host.latestToast());
        Host.type(fill, R.id.et_num, "SF998877");
        Host.tap(fill, "提交");
        assertEquals("提交成功", Host.latestToast());
        assertTrue(fill.isFinishing());
        // The number is stored on the refunded order 7005 itself.
        assertEquals("SF998877", Backend.store().find("orders", "orderId", "7005").get("refund_courier_number"));
    }

    /** A shipped order's tracking, the latest step first. */
    @Test
    public void trackLogistics() {
        Activity shipped = Shop.host(new UserOGFragment(), null);
        Host.tap(shipped, "查看物流");
        Activity express = Host.followStarted();
        assertEquals(ExpressInfoActivity.class, express.getClass());
        Host.shows(express, "【上海】顺丰速运 已收取快件");
        String text = Host.screenText(express);
        // The newest step (北京朝阳集散中心) must be above the first step, which was collection.
        assertTrue(text, text.indexOf("北京朝阳集散中心") < text.indexOf("已收取快件"));
    }

    /** A review with a grade, words and an uploaded photo completes the order. */
    @Test
    public void reviewCompletesOrder() throws Exception {
        Activity toReview = Shop.host(new UserOEFragment(), null);
        Host.shows(toReview, "每日坚果");
        Host.tap(toReview, "评价");
        Activity evaluate = Host.followStarted();
        assertEquals(EvaluateActivity.class, evaluate.getClass());
        Host.shows(evaluate, "每日坚果");

        // The upload button opens a picker. The next call answers it with a tiny image named
        // nuts.png.
        Host.tap(evaluate, R.id.iv_upload);
        Host.answerPicker(evaluate, "nuts.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Waits until the backend has stored the first file before adding a second photo.
        assertTrue(Host.await(() -> !Backend.store().files().isEmpty()));
        // a second photo deleted before its upload is answered is not sent
        Host.tap(evaluate, R.id.iv_upload);
        synchronized (Backend.store()) { // the backend answers no upload until this block ends
            Host.answerPickerNow(evaluate, "late.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            // Deletes row 1, the second photo, while its upload is still unanswered. The lock
            // above keeps the answer from arriving first.
            Host.tapInRowNow(evaluate, R.id.recycle_view, 1, R.id.iv_delete);
        }
        // Lets the held upload answer arrive after the lock is released, before the review is
        // filled in.
        Host.settle();

        ((RatingBar) evaluate.findViewById(R.id.ratingbar)).setRating(4);
        Host.type(evaluate, R.id.et_content, "很好吃");
        Host.tap(evaluate, "发表评价");
        assertEquals("评价完成", Host.latestToast());
        assertTrue(evaluate.isFinishing());
        // The reviewed order 7003 must move to status "5".
        assertEquals("5", status("7003"));
        List<Map<String, Object>> comments = Backend.store().where("comments", "orderId", "7003");
        assertEquals("很好吃", comments.get(0).get("content"));
        assertEquals("4", String.valueOf(comments.get(0).get("grade")));
        // Only the first photo may be attached, proving the deleted pending upload was dropped.
        assertEquals(1, ((List<?>) comments.get(0).get("images")).size());
    }
}
