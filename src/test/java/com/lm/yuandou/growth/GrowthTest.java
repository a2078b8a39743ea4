/*
 * Exercises the growth features on a 1500dp-tall screen, with member 1001 set in @Before. Each
 * test launches one screen, finds list rows by their visible text, taps buttons, and checks the
 * toast, the row's new text and the record the backend store holds for 1001. The two application
 * forms are walked through their checks in order: every tap of submit must show the toast for the
 * next empty field, and then that field is filled. Payments are expected to fail, so orders and
 * statuses stay in their unpaid states.
 */
package com.lm.yuandou.growth;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.CityPartnerActivity;
import com.lm.yuandou.activity.CityPartnerStateActivity;
import com.lm.yuandou.activity.GrowUpActivity;
import com.lm.yuandou.activity.GuildActivity;
import com.lm.yuandou.activity.LevelActivity;
import com.lm.yuandou.activity.MissionActivity;
import com.lm.yuandou.activity.PayRealActivity;
import com.lm.yuandou.activity.RealNameActivity;
import com.lm.yuandou.activity.RealNameAuthStateActivity;
import com.lm.yuandou.activity.RenWuActivity;
import com.lm.yuandou.activity.UpgradeActivity;
import com.lm.yuandou.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.lm.yuandou.Host.intent;
import static com.lm.yuandou.Host.launchAndSettle;
import static com.lm.yuandou.Host.listRow;
import static com.lm.yuandou.Host.text;
import static com.lm.yuandou.Host.toastAfterTap;
import static com.lm.yuandou.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The growth jobs from the screens the hub and the me tab open: levels, tasks, task packs, partners, city partner, real name, guilds. */
@Config(qualifiers = "h1500dp")
public class GrowthTest extends AppTest {

    @Before
    public void loggedIn() {
        BaseApp.getModel().setIds("1001");
    }

    // 等级 on the growth records; 1001 (growth 120) has reached two levels
    @Test
    public void levelsShowWhatIsReached() {
        // The decor view is the search root, so listRow can find rows anywhere in the window by
        // their text.
        View root = launchAndSettle(intent(LevelActivity.class)).getWindow().getDecorView();
        assertNotNull(listRow(root, "源豆收益加成5%"));
        // A reached level shows 达成 in tv_state; an unreached level keeps that view hidden, which
        // is checked with isShown rather than by its text.
        assertEquals("达成", text(listRow(root, "白银会员"), R.id.tv_state));
        assertFalse(listRow(root, "黄金会员").findViewById(R.id.tv_state).isShown());
    }

    // The hub's 任务
    @Test
    public void dailyTasksShowTheirState() {
        View root = launchAndSettle(intent(RenWuActivity.class)).getWindow().getDecorView();
        assertEquals("已完成", text(listRow(root, "每日签到"), R.id.tv_status));
        assertEquals("未完成", text(listRow(root, "邀请好友"), R.id.tv_status));
    }

    // The hub's 任务包: a received pack moves to 兑换; exchanging it pays its yuandou
    @Test
    public void receivedPackMovesToExchangeAndPaysBeans() {
        // Page 0 lists packs that can be received and page 1 lists received packs that can be
        // exchanged; 体验任务包 is expected on page 2.
        FragmentActivity a = launchAndSettle(intent(MissionActivity.class));
        assertNotNull(listRow(page(a, 2), "体验任务包"));
        Host.tap(listRow(page(a, 0), "新手任务包").findViewById(R.id.tv_submit));
        assertEquals("领取成功", Host.latestToast());
        // Once received, the pack must be gone from page 0, so listRow returns null there.
        assertNull(listRow(page(a, 0), "新手任务包"));

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.settle();
        assertEquals("兑换", text(listRow(page(a, 1), "新手任务包"), R.id.tv_submit));
        Host.tap(listRow(page(a, 1), "新手任务包").findViewById(R.id.tv_submit));
        assertEquals("兑换成功", Host.latestToast());
        // After the exchange, the same button reads 查看, so the pack cannot be exchanged twice from
        // this row.
        assertEquals("查看", text(listRow(page(a, 1), "新手任务包"), R.id.tv_submit));
        assertEquals("600", Host.storedUser("1001").get("beans"));
    }

    /**
     * The tag follows the FragmentPagerAdapter pattern "android:switcher:" + pager id + ":" +
     * position. A page that has not been created has no fragment, so the getView call fails with a
     * NullPointerException.
     */
    private static View page(FragmentActivity a, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    // A partner's 我的成长值 (PromotionActivity's VIP button, member_type 2 only); 升级 makes an order, unpaid here
    @Test
    public void growthRecordsAndUpgradeStaysUnpaid() {
        // member_type is written to the stored user before the launch, so the growth page loads a
        // partner's record.
        Host.storedUser("1001").put("member_type", "2");
        Activity grow = launchAndSettle(intent(GrowUpActivity.class));
        assertTrue(Host.screenText(grow).contains("直推好友成为联合创始人"));
        Host.tap(grow, R.id.tv_edit);
        Activity up = Host.follow();
        Host.settle();
        assertTrue(up instanceof UpgradeActivity);
        // The upgrade fee is expected with two decimals, 399.00.
        assertEquals("399.00", text(up.getWindow().getDecorView(), R.id.tv_money));
        // With no payment method ticked, submitting only shows this toast.
        assertEquals("请选择支付方式", toastAfterTap(up, R.id.bt_ok));
        Host.tap(up, R.id.cb_zfb);
        Host.tap(up, R.id.bt_ok);
        // The payment result arrives later, so the test waits for 支付失败. The upgrade screen stays
        // open, and exactly one tui_orders row for 1001 must already exist.
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        assertFalse(up.isFinishing());
        assertEquals(1, backend.Backend.store().where("tui_orders", "memberId", "1001").size());
    }

    // The hub's 城市合伙人 (city_status 1); the state screen the hub opens next shows the review
    @Test
    public void cityPartnerApplicationGoesUnderReview() throws Exception {
        Activity a = launchAndSettle(intent(CityPartnerActivity.class));
        String[] toasts = {"真实姓名不能为空", "身份证号不能为空", "身份证正面照片不能为空", "身份证反面照片不能为空", "手机号不能为空"};
        // Each pass taps submit first and expects the toast for the first empty field, then fills
        // that field. This proves the checks run in this order, and after the fifth pass every
        // field is filled.
        for (int step = 0; step < toasts.length; step++) {
            assertEquals(toasts[step], toastAfterTap(a, R.id.bt_ok));
            if (step == 0) type(a, R.id.et_city_name, "王小源");
            if (step == 1) type(a, R.id.et_city_id, "110101199506010011");
            if (step == 2) Host.pickPhoto(a, R.id.iv_city_front, "front.jpg");
            if (step == 3) Host.pickPhoto(a, R.id.iv_city_observe, "back.jpg");
            if (step == 4) type(a, R.id.et_city_phone, "13800000001");
        }
        // Before the final submit, the stored city_status is still 1; the submit is expected to
        // move it to 2 and open the review screen.
        assertEquals("1", String.valueOf(Host.storedUser("1001").get("city_status")));
        Host.tap(a, R.id.bt_ok);
        Activity review = Host.follow();
        assertTrue(review instanceof RealNameAuthStateActivity);
        assertTrue(Host.screenText(review).contains("认证中，请耐心等待"));
        assertEquals("2", String.valueOf(Host.storedUser("1001").get("city_status")));
        // The state screen is launched directly with city_status 2 as its extra, matching the
        // status the store now holds.
        Activity state = launchAndSettle(intent(CityPartnerStateActivity.class).putExtra("city_status", 2));
        assertTrue(Host.screenText(state).contains("您提交的资料正在申请中，请耐心等待"));
    }

    // The me tab's 实名认证 (is_ok 1): the checks in order, apply, then the fee stays unpaid
    @Test
    public void realNameApplicationWaitsForPayment() throws Exception {
        Activity a = launchAndSettle(intent(RealNameActivity.class));
        String[] toasts = {"真实姓名不能为空", "身份证号不能为空", "身份证正面照片不能为空", "身份证反面照片不能为空", "所在地区不能为空"};
        // Follows the same pattern as the city partner form, except that the fifth check is the
        // area rather than the phone.
        for (int step = 0; step < toasts.length; step++) {
            assertEquals(toasts[step], toastAfterTap(a, R.id.bt_ok));
            if (step == 0) type(a, R.id.et_real_name, "王小源");
            if (step == 1) type(a, R.id.et_real_card, "110101199506010011");
            if (step == 2) Host.pickPhoto(a, R.id.iv_real_front, "front.jpg");
            if (step == 3) Host.pickPhoto(a, R.id.iv_real_reverse, "back.jpg");
            if (step == 4) type(a, R.id.et_real_area, "北京市");
        }
        // A complete form gives the success toast and moves on to the payment screen, whose fee is
        // 9.90.
        assertEquals("实名认证申请成功，请付款", toastAfterTap(a, R.id.bt_ok));
        Activity pay = Host.follow();
        Host.settle();
        assertTrue(pay instanceof PayRealActivity);
        assertEquals("9.90", text(pay.getWindow().getDecorView(), R.id.tv_money));
        Host.tap(pay, R.id.cb_zfb);
        Host.tap(pay, R.id.bt_ok);
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        // The failed payment leaves is_ok at 2. The state screen shows that value as unpaid, and
        // its submit leads back to payment.
        assertEquals("2", String.valueOf(Host.storedUser("1001").get("is_ok")));

        Activity state = launchAndSettle(intent(RealNameAuthStateActivity.class).putExtra("is_ok", 2));
        assertTrue(Host.screenText(state).contains("你还未付款，赶快去完成吧！"));
        Host.tap(state, R.id.tv_submit);
        assertTrue(Host.follow() instanceof PayRealActivity);
    }

    // The hub's 我的公会: search, join, one guild at a time, leave
    @Test
    public void joinAndLeaveGuild() {
        Activity a = launchAndSettle(intent(GuildActivity.class));
        // An empty search box only shows a toast, without searching.
        assertEquals("请输入公会名称", toastAfterTap(a, R.id.tv_search));
        type(a, R.id.et_search, "公会");
        Host.tap(a, R.id.tv_search);
        View root = a.getWindow().getDecorView();
        // The search for 公会 is expected to list 星光公会 but not 快乐家族.
        assertNull(listRow(root, "快乐家族"));
        Host.tap(listRow(root, "星光公会").findViewById(R.id.tv_enter));
        assertEquals("加入成功", Host.latestToast());
        // tv_enter toggles: a joined row reads 退出公会, and a second tap leaves the guild, so the
        // stored guildId returns to "0".
        assertEquals("退出公会", text(listRow(root, "星光公会"), R.id.tv_enter));
        Host.tap(listRow(root, "星光公会").findViewById(R.id.tv_enter));
        assertEquals("退出成功", Host.latestToast());
        assertEquals("0", Host.storedUser("1001").get("guildId"));
    }
}
