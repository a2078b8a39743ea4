/*
 * Drives the screens the growth hub opens, as member 1001, and checks what each screen shows and
 * where its buttons lead. The records screen takes its figures from sticky EventBus events, so
 * they are posted before it launches. The promotion screen gets the member as a MyBean extra built
 * from the stored user. The @Before hook sets the member id and type 1, and one test raises the
 * type to 2 before launching, so the same button opens a different screen.
 */
package com.lm.yuandou.growth;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.GoodShopActivity;
import com.lm.yuandou.activity.GrowUpActivity;
import com.lm.yuandou.activity.LevelActivity;
import com.lm.yuandou.activity.MyNextActivity;
import com.lm.yuandou.activity.MyPowerAvtivity;
import com.lm.yuandou.activity.PromotionActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.bean.MyBean;
import com.lm.yuandou.bean.MyPowerEvent;
import com.lm.yuandou.bean.MyYuanDouEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 成长值 and 我的推广 from the screens the hub (MoreActivity) opens, with the extras it passes (member 1001). */
public class GrowthHubTest extends AppTest {

    @Before
    public void loggedIn() {
        // The id and type sit on the shared app model, so each test starts as member 1001 with
        // type 1 unless it changes the type first.
        BaseApp.getModel().setIds("1001");
        BaseApp.getModel().setType(1);
    }

    // The hub's 成长值 box posts the figures and opens the records on tab "id" 0
    @Test
    public void growthAndYuandouRecords() {
        // A sticky event stays available to a subscriber that registers later, so both posts must
        // come before the launch; the screen is expected to join the two values as "120+5".
        EventBus.getDefault().postSticky(new MyPowerEvent("120", "5"));
        EventBus.getDefault().postSticky(new MyYuanDouEvent("500", "20"));
        Activity a = Host.launchAndSettle(Host.intent(MyPowerAvtivity.class).putExtra("id", 0));
        assertTrue(Host.screenText(a).contains("120+5"));
        assertTrue(Host.screenText(a).contains("每日签到"));
        ((ViewPager) a.findViewById(R.id.vp_power)).setCurrentItem(1);
        Host.settle();
        assertTrue(Host.screenText(a).contains("观看视频奖励"));
        Host.tap(a, R.id.tv_level);
        assertTrue(Host.follow() instanceof LevelActivity);
    }

    static Activity promotion() {
        // Round-trips the stored user map through Gson JSON to get a MyBean with matching fields,
        // the form the screen expects in its myBean extra.
        MyBean bean = new Gson().fromJson(new Gson().toJson(Host.storedUser("1001")), MyBean.class);
        return Host.launchAndSettle(Host.intent(PromotionActivity.class).putExtra("myBean", bean));
    }

    // The hub's 我的推广: invite code and link, my team, and joining the partners through the shop
    @Test
    public void promotionInviteTeamAndJoin() {
        Activity a = promotion();
        String s = Host.screenText(a);
        // The invite code for 1001 is expected with its digits spaced out, "1 0 0 1".
        assertTrue(s, s.contains("1 0 0 1") && s.contains("https://share.example/1001") && s.contains("加入联合创始人"));
        Host.tap(a, R.id.tv_link);
        assertEquals("复制成功，赶快分享给好友吧！", Host.latestToast());

        Host.tap(a, R.id.bt_vip);
        // The shop may be started after an asynchronous step, so the test waits until an intent is
        // queued before taking it.
        assertTrue(Host.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodShopActivity.class.getName(), shop.getComponent().getClassName());
        // getIntExtra falls back to 0 when storeId is missing, so reading 3001 proves the button
        // named that store.
        assertEquals(3001, shop.getIntExtra("storeId", 0));

        Host.tap(a, R.id.bt_my);
        Activity team = Host.follow();
        Host.settle();
        assertTrue(team instanceof MyNextActivity);
        assertTrue(Host.screenText(team).contains("路人甲"));
    }

    // A partner (type 2) gets 我的成长值 instead
    @Test
    public void partnerOpensGrowthPage() {
        // The type is set before promotion() launches the screen, so the screen reads type 2 when
        // it builds.
        BaseApp.getModel().setType(2);
        Activity a = promotion();
        assertTrue(Host.screenText(a).contains("我的成长值"));
        Host.tap(a, R.id.bt_vip);
        assertTrue(Host.follow() instanceof GrowUpActivity);
    }
}
