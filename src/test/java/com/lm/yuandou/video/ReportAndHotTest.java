/*
 * Covers reporting a video and buying 热门 promotion for it, starting from video 5001's page.
 * Reports go through a reason list to a form, and the stored report row is checked field by field.
 * Payment for promotion does not complete in these tests. Each attempt leaves a hot_orders row
 * with status "0", and a custom amount is checked for being empty or not an integer.
 */
package com.lm.yuandou.video;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.activity.HotActivity;
import com.lm.yuandou.activity.ReportReasonActivity;
import com.lm.yuandou.activity.ReportVideoActivity;
import com.lm.yuandou.activity.VideoInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;

import static com.lm.yuandou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Report a video, buy "hot" promotion for it (both from the video's page). */
public class ReportAndHotTest extends AppTest {

    /**
     * Opens video 5001 posted by member 1002 and waits for its title, so later taps act on a
     * loaded page.
     */
    private static Activity videoPage() {
        Activity page = Host.launch(intent(VideoInfoActivity.class, "videoId", "5001", "memberId", "1002"));
        shows(page, "今晚八点直播见");
        return page;
    }

    @Test
    public void aReportIsAccepted() {
        // The reporter is member 1001, which the stored report's memberId must match.
        BaseApp.getModel().setIds("1001");
        tap(videoPage(), R.id.tv_report);
        Activity reasons = Host.follow();
        assertEquals(ReportReasonActivity.class, reasons.getClass());
        shows(reasons, "违法违规");
        tapRow(reasons, "赌博诈骗");
        Activity report = Host.follow();
        assertEquals(ReportVideoActivity.class, report.getClass());
        shows(report, "赌博诈骗");
        ((EditText) report.findViewById(R.id.et_content)).setText("视频里有赌博链接");
        tap(report, R.id.bt_submit);
        assertEquals("举报成功", Host.latestToast());
        assertTrue(report.isFinishing());
        Map<String, Object> r = Backend.store().find("reports", "videoId", "5001");
        assertEquals("1001", r.get("memberId"));
        // The chosen reason is stored both as a type code and as its text.
        assertEquals("15", r.get("type"));
        assertEquals("赌博诈骗", r.get("reason"));
        assertEquals("视频里有赌博链接", r.get("content"));
    }

    @Test
    public void hotPromotionCreatesAnOrderThatStaysUnpaid() {
        // Member 1002, the poster, buys promotion for the video.
        BaseApp.getModel().setIds("1002");
        tap(videoPage(), R.id.tv_hot);
        Activity hot = Host.follow();
        assertEquals(HotActivity.class, hot.getClass());
        shows(hot, "¥30");
        tapRow(hot, "¥30");
        // The ¥30 option shows 1500. With ¥20 showing 1000 in the next test, the shown number is
        // 50 times the amount in both cases.
        shows(hot, "1500");
        tap(hot, R.id.ll_zfb);
        tap(hot, R.id.bt_ok);
        // Payment fails and the screen stays open, but the order row has already been stored with
        // status "0".
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        assertFalse(hot.isFinishing());
        Map<String, Object> order = Backend.store().find("hot_orders", "videoId", "5001");
        assertEquals("30", order.get("amount"));
        assertEquals(1L, ((Number) order.get("pay_method")).longValue());
        assertEquals("0", order.get("status"));

        // A second attempt with the other payment button closes the screen, yet it leaves a second
        // unpaid row, so two have status "0".
        tap(hot, R.id.ll_wx);
        tap(hot, R.id.bt_ok);
        assertTrue(Host.await(hot::isFinishing));
        assertEquals(2, Backend.store().where("hot_orders", "status", "0").size());
    }

    @Test
    public void noSelectionPaysNothingAndACustomAmountMustBeGiven() {
        BaseApp.getModel().setIds("1002");
        Activity hot = Host.launch(intent(HotActivity.class, "videoId", "5001"));
        shows(hot, "自定义");
        // Confirming with nothing chosen must create no order.
        tap(hot, R.id.bt_ok);
        assertTrue(Backend.store().table("hot_orders").isEmpty());

        tapRow(hot, "自定义");
        Dialog pop = ShadowDialog.getLatestDialog();
        tap(pop.findViewById(R.id.tv_affirm));
        assertEquals("金额不能为空", Host.latestToast());
        ((EditText) pop.findViewById(R.id.et_money)).setText("3000000000");
        tap(pop.findViewById(R.id.tv_affirm));
        assertEquals("请输入整数金额", Host.latestToast());
        ((EditText) pop.findViewById(R.id.et_money)).setText("20");
        tap(pop.findViewById(R.id.tv_affirm));
        // A custom 20 is shown as 1000 on the main screen.
        assertEquals("1000", ((TextView) hot.findViewById(R.id.tv_num)).getText().toString());
        tap(hot, R.id.ll_zfb);
        tap(hot, R.id.bt_ok);
        // The custom amount is stored as the string "20".
        assertTrue(Host.await(() -> Backend.store().find("hot_orders", "amount", "20") != null));
    }
}
