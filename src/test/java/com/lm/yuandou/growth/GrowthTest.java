package com.lm.yuandou.growth;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 42-48: levels, daily tasks, task packs, the partners' growth page, city partner, real-name check, guilds (member 1001). */
@Config(qualifiers = "h1500dp")
public class GrowthTest extends AppTest {

    @Before
    public void loggedIn() {
        BaseApp.getModel().setIds("1001");
        BaseApp.getModel().setUserPhone("13800000001");
    }

    static Activity launch(Class<? extends Activity> cls) {
        Activity a = Host.launch(new Intent(RuntimeEnvironment.getApplication(), cls));
        Host.settle();
        return a;
    }

    static Activity launch(Class<? extends Activity> cls, String key, int value) {
        Activity a = Host.launch(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value));
        Host.settle();
        return a;
    }

    static Map<String, Object> user() {
        return Backend.store().find("users", "memberId", "1001");
    }

    /** The list row (a child of a RecyclerView or ListView) that shows {@code text}, or null. */
    static View row(View root, String text) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                boolean list = g instanceof android.support.v7.widget.RecyclerView || g instanceof android.widget.AbsListView;
                if (list && contains(c, text)) return c;
                View r = row(c, text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static boolean contains(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // job 42: MyPowerAvtivity's 等级 opens the level list; 1001 (growth 120) has reached two levels
    @Test
    public void levelsShowWhatIsReached() {
        Activity a = launch(LevelActivity.class);
        String s = Host.screenText(a);
        assertTrue(s, s.contains("钻石会员") && s.contains("源豆收益加成5%"));
        assertEquals("达成", text(row(a.getWindow().getDecorView(), "白银会员"), R.id.tv_state));
        assertFalse(row(a.getWindow().getDecorView(), "黄金会员").findViewById(R.id.tv_state).isShown());
    }

    // job 43: the hub's 任务 row
    @Test
    public void dailyTasksShowTheirState() {
        Activity a = launch(RenWuActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals("已完成", text(row(root, "每日签到"), R.id.tv_status));
        assertEquals("未完成", text(row(root, "邀请好友"), R.id.tv_status));
    }

    // job 44: the hub's 任务包 row: a received pack moves to 兑换, and exchanging it pays its yuandou
    @Test
    public void receivedPackMovesToExchangeAndPaysBeans() {
        FragmentActivity a = (FragmentActivity) launch(MissionActivity.class);
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        View receive = page(a, 0);
        assertNotNull(row(page(a, 2), "体验任务包"));
        Ui.tap(row(receive, "新手任务包").findViewById(R.id.tv_submit));
        assertEquals("领取成功", Host.latestToast());
        assertNull(row(receive, "新手任务包"));

        pager.setCurrentItem(1);
        Host.settle();
        View got = row(page(a, 1), "新手任务包");
        assertEquals("兑换", text(got, R.id.tv_submit));
        Ui.tap(got.findViewById(R.id.tv_submit));
        assertEquals("兑换成功", Host.latestToast());
        assertEquals("查看", text(row(page(a, 1), "新手任务包"), R.id.tv_submit));
        assertEquals("600", user().get("beans"));
    }

    private static View page(FragmentActivity a, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    // job 45: a partner's 我的成长值 (PromotionActivity's VIP button), 升级 pays the partner fee: unpaid here
    @Test
    public void growthRecordsAndUpgradeStaysUnpaid() {
        Activity grow = launch(GrowUpActivity.class);
        assertTrue(Host.screenText(grow).contains("直推好友成为联合创始人"));
        Ui.tap(grow, R.id.tv_edit);
        Activity up = Host.follow();
        Host.settle();
        assertTrue(up instanceof UpgradeActivity);
        assertEquals("399.00", text(up.getWindow().getDecorView(), R.id.tv_money));
        Ui.tap(up, R.id.bt_ok);
        assertEquals("请选择支付方式", Host.latestToast());
        Ui.tap(up, R.id.cb_zfb);
        Ui.tap(up, R.id.bt_ok);
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        assertFalse(up.isFinishing());
        assertEquals("1", user().get("member_type"));
    }

    // job 46: the hub's 城市合伙人 (city_status 1): apply; the state screen the hub opens next shows the review
    @Test
    public void cityPartnerApplicationGoesUnderReview() throws Exception {
        Activity a = launch(CityPartnerActivity.class);
        Ui.type(a, R.id.et_city_name, "王小源");
        Ui.type(a, R.id.et_city_id, "110101199506010011");
        Ui.pickPhoto(a, R.id.iv_city_front, "front.jpg");
        Ui.pickPhoto(a, R.id.iv_city_observe, "back.jpg");
        Ui.type(a, R.id.et_city_phone, "13800000001");
        Ui.tap(a, R.id.bt_ok);
        assertTrue(Host.follow() instanceof RealNameAuthStateActivity);
        assertEquals("2", String.valueOf(user().get("city_status")));

        Activity state = launch(CityPartnerStateActivity.class, "city_status", 2);
        assertTrue(Host.screenText(state).contains("您提交的资料正在申请中，请耐心等待"));
    }

    @Test
    public void cityPartnerFormChecksInOrder() throws Exception {
        Activity a = launch(CityPartnerActivity.class);
        Ui.tap(a, R.id.bt_ok);
        assertEquals("真实姓名不能为空", Host.latestToast());
        Ui.type(a, R.id.et_city_name, "王小源");
        Ui.tap(a, R.id.bt_ok);
        assertEquals("身份证号不能为空", Host.latestToast());
        Ui.type(a, R.id.et_city_id, "110101199506010011");
        Ui.tap(a, R.id.bt_ok);
        assertEquals("身份证正面照片不能为空", Host.latestToast());
        Ui.pickPhoto(a, R.id.iv_city_front, "front.jpg");
        Ui.tap(a, R.id.bt_ok);
        assertEquals("身份证反面照片不能为空", Host.latestToast());
        Ui.pickPhoto(a, R.id.iv_city_observe, "back.jpg");
        Ui.tap(a, R.id.bt_ok);
        assertEquals("手机号不能为空", Host.latestToast());
        assertEquals("1", String.valueOf(user().get("city_status")));
    }

    // job 47: the me tab's 实名认证 (is_ok 1): apply with the ID photos, then the fee stays unpaid
    @Test
    public void realNameApplicationWaitsForPayment() throws Exception {
        Activity a = launch(RealNameActivity.class);
        Ui.type(a, R.id.et_real_name, "王小源");
        Ui.type(a, R.id.et_real_card, "110101199506010011");
        Ui.pickPhoto(a, R.id.iv_real_front, "front.jpg");
        Ui.pickPhoto(a, R.id.iv_real_reverse, "back.jpg");
        Ui.type(a, R.id.et_real_area, "北京市");
        Ui.tap(a, R.id.bt_ok);
        assertEquals("实名认证申请成功，请付款", Host.latestToast());
        Activity pay = Host.follow();
        Host.settle();
        assertTrue(pay instanceof PayRealActivity);
        assertEquals("9.90", text(pay.getWindow().getDecorView(), R.id.tv_money));
        Ui.tap(pay, R.id.cb_zfb);
        Ui.tap(pay, R.id.bt_ok);
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        assertEquals("2", String.valueOf(user().get("is_ok")));

        // the me tab now opens the state screen with is_ok 2: 去支付 leads to the payment again
        Activity state = launch(RealNameAuthStateActivity.class, "is_ok", 2);
        assertTrue(Host.screenText(state).contains("你还未付款，赶快去完成吧！"));
        Ui.tap(state, R.id.tv_submit);
        assertTrue(Host.follow() instanceof PayRealActivity);
    }

    @Test
    public void realNameFormChecksInOrder() throws Exception {
        Activity a = launch(RealNameActivity.class);
        Ui.tap(a, R.id.bt_ok);
        assertEquals("真实姓名不能为空", Host.latestToast());
        Ui.type(a, R.id.et_real_name, "王小源");
        Ui.tap(a, R.id.bt_ok);
        assertEquals("身份证号不能为空", Host.latestToast());
        Ui.type(a, R.id.et_real_card, "110101199506010011");
        Ui.tap(a, R.id.bt_ok);
        assertEquals("身份证正面照片不能为空", Host.latestToast());
        Ui.pickPhoto(a, R.id.iv_real_front, "front.jpg");
        Ui.tap(a, R.id.bt_ok);
        assertEquals("身份证反面照片不能为空", Host.latestToast());
        Ui.pickPhoto(a, R.id.iv_real_reverse, "back.jpg");
        Ui.tap(a, R.id.bt_ok);
        assertEquals("所在地区不能为空", Host.latestToast());
        assertEquals("1", String.valueOf(user().get("is_ok")));
    }

    // job 48: the hub's 我的公会 row: search, join, one guild at a time, leave
    @Test
    public void joinAndLeaveGuild() {
        Activity a = launch(GuildActivity.class);
        Ui.tap(a, R.id.tv_search);
        assertEquals("请输入公会名称", Host.latestToast());
        Ui.type(a, R.id.et_search, "公会");
        Ui.tap(a, R.id.tv_search);
        View root = a.getWindow().getDecorView();
        assertNull(row(root, "快乐家族"));
        Ui.tap(row(root, "星光公会").findViewById(R.id.tv_enter));
        assertEquals("加入成功", Host.latestToast());
        assertEquals("退出公会", text(row(root, "星光公会"), R.id.tv_enter));
        Ui.tap(row(root, "源豆直播公会").findViewById(R.id.tv_enter));
        assertEquals("请先退出当前公会", Host.latestToast());
        Ui.tap(row(root, "星光公会").findViewById(R.id.tv_enter));
        assertEquals("退出成功", Host.latestToast());
        assertEquals("0", user().get("guildId"));
    }
}
