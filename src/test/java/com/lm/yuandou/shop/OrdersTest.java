package com.lm.yuandou.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders (jobs 56–60): the tabs of UserOMActivity (FragmentFactory type 6: 待发货 UserOR, 待收货 UserOG,
 * 待评价 UserOE, 已完成 UserOH, 退款/售后 UserOD), each shown as its page.
 */
@Config(qualifiers = "w360dp-h800dp")
public class OrdersTest extends AppTest {
    @Before
    public void session() {
        Shop.login("1001", "13800000001", "小源");
    }

    private static String status(String orderId) {
        return String.valueOf(Shop.row("orders", "orderId", orderId).get("order_status"));
    }

    /** Job 56: a shipped order's detail; confirming receipt moves it from 待收货 to 待评价. */
    @Test
    public void confirmReceiptMovesOrderToReview() {
        Activity shipped = Shop.host(new UserOGFragment(), null);
        Shop.shows(shipped, "卖家已发货");
        Shop.tap(shipped, "保湿面霜");
        Activity info = Shop.follow();
        assertEquals(UserOrderInfoActivity.class, info.getClass());
        Shop.shows(info, "订单编号：YD202611010002");
        Shop.shows(info, "实付款：¥94.0");
        Host.returnResult(info);

        Shop.tap(shipped, "确认收货");
        Shop.tapDialog(R.id.tv_affirm);
        assertEquals("已确认收货", Host.latestToast());
        assertTrue(Host.await(() -> !Host.screenText(shipped).contains("保湿面霜")));
        assertEquals("4", status("7002"));
        Activity toReview = Shop.host(new UserOEFragment(), null);
        Shop.shows(toReview, "保湿面霜");
        Shop.shows(toReview, "每日坚果");
    }

    /** Job 57: a refund request for a paid order shows under 退款/售后, waiting for the seller. */
    @Test
    public void refundRequestShowsInRefundTab() {
        Activity toShip = Shop.host(new UserORFragment(), null);
        Shop.shows(toShip, "纯棉T恤");
        Shop.tap(toShip, "申请退款");
        Shop.tapDialog(R.id.tv_affirm);
        Activity apply = Shop.follow();
        assertEquals(ApplyRefundActivity.class, apply.getClass());
        Shop.shows(apply, "退款金额：¥59.00");
        ((WheelPicker) apply.findViewById(R.id.wp_reason)).setValue(2);
        Shop.type(apply, R.id.et_word, "尺码不合适");
        Shop.tap(apply, "提交");
        assertEquals("申请退货成功", Host.latestToast());
        assertTrue(apply.isFinishing());
        Map<String, Object> order = Shop.row("orders", "orderId", "7001");
        assertEquals("6", status("7001"));
        assertEquals("质量问题", order.get("refund_reason"));
        Activity refunds = Shop.host(new UserODFragment(), null);
        Shop.shows(refunds, "等待商家处理");
        Shop.shows(refunds, "纯棉T恤");
    }

    /** Job 58: the return's courier and number, each required, are sent for a refund the seller agreed to. */
    @Test
    public void returnShippingNeedsCourierAndNumber() {
        Activity refunds = Shop.host(new UserODFragment(), null);
        Shop.shows(refunds, "商家同意退款");
        Shop.tap(refunds, "填写退货物流");
        Activity fill = Shop.follow();
        assertEquals(FillExpressActivity.class, fill.getClass());
        Shop.shows(fill, "蓝牙耳机");
        Shop.tap(fill, "提交");
        assertEquals("请选择快递公司", Host.latestToast());
        Shop.type(fill, R.id.et_express, "顺丰速运");
        Shop.tap(fill, "提交");
        assertEquals("请填写快递单号", Host.latestToast());
        Shop.type(fill, R.id.et_num, "SF998877");
        Shop.tap(fill, "提交");
        assertEquals("提交成功", Host.latestToast());
        assertTrue(fill.isFinishing());
        assertEquals("SF998877", Shop.row("orders", "orderId", "7005").get("refund_courier_number"));
    }

    /** Job 59: a shipped order's tracking, the latest step first. */
    @Test
    public void trackLogistics() {
        Activity shipped = Shop.host(new UserOGFragment(), null);
        Shop.tap(shipped, "查看物流");
        Activity express = Shop.follow();
        assertEquals(ExpressInfoActivity.class, express.getClass());
        Shop.shows(express, "【上海】顺丰速运 已收取快件");
        String text = Host.screenText(express);
        assertTrue(text, text.indexOf("北京朝阳集散中心") < text.indexOf("已收取快件"));
    }

    /** Job 60: a review with a grade, words and an uploaded photo completes the order. */
    @Test
    public void reviewCompletesOrder() throws Exception {
        Activity toReview = Shop.host(new UserOEFragment(), null);
        Shop.shows(toReview, "每日坚果");
        Shop.tap(toReview, "评价");
        Activity evaluate = Shop.follow();
        assertEquals(EvaluateActivity.class, evaluate.getClass());
        Shop.shows(evaluate, "每日坚果");

        evaluate.findViewById(R.id.iv_upload).performClick();
        ShadowActivity picker = shadowOf(evaluate);
        Intent pick = picker.getNextStartedActivityForResult().intent;
        File photo = new File(evaluate.getCacheDir(), "nuts.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        picker.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(Host.await(() -> !backend.Backend.store().files().isEmpty()));

        ((RatingBar) evaluate.findViewById(R.id.ratingbar)).setRating(4);
        Shop.type(evaluate, R.id.et_content, "很好吃");
        Shop.tap(evaluate, "发表评价");
        assertEquals("评价完成", Host.latestToast());
        assertTrue(evaluate.isFinishing());
        assertEquals("5", status("7003"));
        List<Map<String, Object>> comments = Shop.rows("comments", "orderId", "7003");
        assertEquals("很好吃", comments.get(0).get("content"));
        assertEquals("4", String.valueOf(comments.get(0).get("grade")));
        assertFalse(String.valueOf(comments.get(0).get("images")).equals("[]"));
    }
}
