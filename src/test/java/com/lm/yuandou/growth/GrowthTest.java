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

import static com.lm.yuandou.growth.Ui.intent;
import static com.lm.yuandou.growth.Ui.launch;
import static com.lm.yuandou.growth.Ui.row;
import static com.lm.yuandou.growth.Ui.text;
import static com.lm.yuandou.growth.Ui.toastOf;
import static com.lm.yuandou.growth.Ui.type;
import static com.lm.yuandou.growth.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 42-48 from the screens the hub and the me tab open: levels, tasks, task packs, partners, city partner, real name, guilds. */
@Config(qualifiers = "h1500dp")
public class GrowthTest extends AppTest {

    @Before
    public void loggedIn() {
        BaseApp.getModel().setIds("1001");
    }

    // job 42: 等级 on the growth records; 1001 (growth 120) has reached two levels
    @Test
    public void levelsShowWhatIsReached() {
        View root = launch(intent(LevelActivity.class)).getWindow().getDecorView();
        assertNotNull(row(root, "源豆收益加成5%"));
        assertEquals("达成", text(row(root, "白银会员"), R.id.tv_state));
        assertFalse(row(root, "黄金会员").findViewById(R.id.tv_state).isShown());
    }

    // job 43: the hub's 任务
    @Test
    public void dailyTasksShowTheirState() {
        View root = launch(intent(RenWuActivity.class)).getWindow().getDecorView();
        assertEquals("已完成", text(row(root, "每日签到"), R.id.tv_status));
        assertEquals("未完成", text(row(root, "邀请好友"), R.id.tv_status));
    }

    // job 44: the hub's 任务包: a received pack moves to 兑换; exchanging it pays its yuandou
    @Test
    public void receivedPackMovesToExchangeAndPaysBeans() {
        FragmentActivity a = (FragmentActivity) launch(intent(MissionActivity.class));
        assertNotNull(row(page(a, 2), "体验任务包"));
        Ui.tap(row(page(a, 0), "新手任务包").findViewById(R.id.tv_submit));
        assertEquals("领取成功", Host.latestToast());
        assertNull(row(page(a, 0), "新手任务包"));

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.settle();
        assertEquals("兑换", text(row(page(a, 1), "新手任务包"), R.id.tv_submit));
        Ui.tap(row(page(a, 1), "新手任务包").findViewById(R.id.tv_submit));
        assertEquals("兑换成功", Host.latestToast());
        assertEquals("查看", text(row(page(a, 1), "新手任务包"), R.id.tv_submit));
        assertEquals("600", user().get("beans"));
    }

    private static View page(FragmentActivity a, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    // job 45: a partner's 我的成长值 (PromotionActivity's VIP button, member_type 2 only); 升级 makes an order, unpaid here
    @Test
    public void growthRecordsAndUpgradeStaysUnpaid() {
        user().put("member_type", "2");
        Activity grow = launch(intent(GrowUpActivity.class));
        assertTrue(Host.screenText(grow).contains("直推好友成为联合创始人"));
        Ui.tap(grow, R.id.tv_edit);
        Activity up = Host.follow();
        Host.settle();
        assertTrue(up instanceof UpgradeActivity);
        assertEquals("399.00", text(up.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("请选择支付方式", toastOf(up, R.id.bt_ok));
        Ui.tap(up, R.id.cb_zfb);
        Ui.tap(up, R.id.bt_ok);
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        assertFalse(up.isFinishing());
        assertEquals(1, backend.Backend.store().where("tui_orders", "memberId", "1001").size());
    }

    // job 46: the hub's 城市合伙人 (city_status 1); the state screen the hub opens next shows the review
    @Test
    public void cityPartnerApplicationGoesUnderReview() throws Exception {
        Activity a = launch(intent(CityPartnerActivity.class));
        String[] toasts = {"真实姓名不能为空", "身份证号不能为空", "身份证正面照片不能为空", "身份证反面照片不能为空", "手机号不能为空"};
        for (int step = 0; step < toasts.length; step++) {
            assertEquals(toasts[step], toastOf(a, R.id.bt_ok));
            if (step == 0) type(a, R.id.et_city_name, "王小源");
            if (step == 1) type(a, R.id.et_city_id, "110101199506010011");
            if (step == 2) Ui.pickPhoto(a, R.id.iv_city_front, "front.jpg");
            if (step == 3) Ui.pickPhoto(a, R.id.iv_city_observe, "back.jpg");
            if (step == 4) type(a, R.id.et_city_phone, "13800000001");
        }
        assertEquals("1", String.valueOf(user().get("city_status")));
        Ui.tap(a, R.id.bt_ok);
        Activity review = Host.follow();
        assertTrue(review instanceof RealNameAuthStateActivity);
        assertTrue(Host.screenText(review).contains("认证中，请耐心等待"));
        assertEquals("2", String.valueOf(user().get("city_status")));
        Activity state = launch(intent(CityPartnerStateActivity.class).putExtra("city_status", 2));
        assertTrue(Host.screenText(state).contains("您提交的资料正在申请中，请耐心等待"));
    }

    // job 47: the me tab's 实名认证 (is_ok 1): the checks in order, apply, then the fee stays unpaid
    @Test
    public void realNameApplicationWaitsForPayment() throws Exception {
        Activity a = launch(intent(RealNameActivity.class));
        String[] toasts = {"真实姓名不能为空", "身份证号不能为空", "身份证正面照片不能为空", "身份证反面照片不能为空", "所在地区不能为空"};
        for (int step = 0; step < toasts.length; step++) {
            assertEquals(toasts[step], toastOf(a, R.id.bt_ok));
            if (step == 0) type(a, R.id.et_real_name, "王小源");
            if (step == 1) type(a, R.id.et_real_card, "110101199506010011");
            if (step == 2) Ui.pickPhoto(a, R.id.iv_real_front, "front.jpg");
            if (step == 3) Ui.pickPhoto(a, R.id.iv_real_reverse, "back.jpg");
            if (step == 4) type(a, R.id.et_real_area, "北京市");
        }
        assertEquals("实名认证申请成功，请付款", toastOf(a, R.id.bt_ok));
        Activity pay = Host.follow();
        Host.settle();
        assertTrue(pay instanceof PayRealActivity);
        assertEquals("9.90", text(pay.getWindow().getDecorView(), R.id.tv_money));
        Ui.tap(pay, R.id.cb_zfb);
        Ui.tap(pay, R.id.bt_ok);
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        assertEquals("2", String.valueOf(user().get("is_ok")));

        Activity state = launch(intent(RealNameAuthStateActivity.class).putExtra("is_ok", 2));
        assertTrue(Host.screenText(state).contains("你还未付款，赶快去完成吧！"));
        Ui.tap(state, R.id.tv_submit);
        assertTrue(Host.follow() instanceof PayRealActivity);
    }

    // job 48: the hub's 我的公会: search, join, one guild at a time, leave
    @Test
    public void joinAndLeaveGuild() {
        Activity a = launch(intent(GuildActivity.class));
        assertEquals("请输入公会名称", toastOf(a, R.id.tv_search));
        type(a, R.id.et_search, "公会");
        Ui.tap(a, R.id.tv_search);
        View root = a.getWindow().getDecorView();
        assertNull(row(root, "快乐家族"));
        Ui.tap(row(root, "星光公会").findViewById(R.id.tv_enter));
        assertEquals("加入成功", Host.latestToast());
        assertEquals("退出公会", text(row(root, "星光公会"), R.id.tv_enter));
        Ui.tap(row(root, "星光公会").findViewById(R.id.tv_enter));
        assertEquals("退出成功", Host.latestToast());
        assertEquals("0", user().get("guildId"));
    }
}
