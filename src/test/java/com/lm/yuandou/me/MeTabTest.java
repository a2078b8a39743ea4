/*
 * Opens MainActivity as member 1001 and switches to the tab behind tv_my before each test. The
 * tests compare the tab's profile and counters with row counts in the backend store, and unfollow
 * from the attention list. They also check the collections screen reached through the more hub,
 * and that each hub entry starts the right screen. Screens outside this package are checked by
 * class-name strings built from ACT. Helpers click list rows, count rows, and open a video page.
 */
package com.lm.yuandou.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.VideoInfoActivity;
import com.lm.yuandou.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static com.lm.yuandou.Host.tap;
import static com.lm.yuandou.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "me" jobs of user 1001 from the app's main screen: its fourth tab (MyFragment), restored session. They run
 * once MyFragment is MainActivity's fourth tab (MyFragment and MoreActivity need other areas' screens to compile).
 */
public class MeTabTest extends AppTest {
    /** Screens named, not referenced: most of them come into the build with other areas' classes. */
    private static final String ACT = "com.lm.yuandou.activity.";
    /**
     * Set afresh in openMeTab before each test; every test opens further screens starting from it.
     */
    private Activity main;

    @Before
    public void openMeTab() {
        // The ids are set before MainActivity starts, so the restored session shows user 1001.
        BaseApp.getModel().setIds("1001");
        main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.settle();
        tap(main, R.id.tv_my);
    }

    /** Clicks the view {@code id} of a list row and settles. */
    private static void clickInRow(Activity a, int position, int id) {
        // Reads the activity's recycle_view. The position must already have a bound view holder;
        // otherwise the lookup gives null and the click throws.
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Host.settle();
    }

    private static String count(String table, String key) {
        // Counts the rows of table whose column key equals 1001, as a string so it can be compared
        // with TextView text. For follows, memberId counts the members 1001 follows and memberIds
        // counts 1001's fans.
        return String.valueOf(Backend.store().where(table, key, "1001").size());
    }

    @Test
    public void meTabShowsMyProfileAndCounts() {
        assertEquals("小源", text(main, R.id.tv_nickname));
        assertEquals("1001", text(main, R.id.tv_id));
        assertEquals("北京市", text(main, R.id.tv_address));
        assertEquals("身份认证", text(main, R.id.tv_real));
        assertEquals(count("follows", "memberId"), text(main, R.id.tv_gz_num));
        assertEquals(count("follows", "memberIds"), text(main, R.id.tv_fans_num));
        assertTrue(Host.screenText(main).contains("作品 " + count("videos", "memberId")));
        // 动态 counts what its page lists (the member's own videos); a like given on a video's page counts under 喜欢
        assertTrue(Host.screenText(main).contains("动态 " + count("videos", "memberId")));
        // Liking 1002's video 5001 raises its like count to 13; the tab is expected to count this
        // like under 喜欢 once it is read again.
        Activity video = video("5001", "1002", "今晚八点直播见");
        tap(video, R.id.iv_like);
        assertTrue(Host.await(() -> "13".equals(text(video, R.id.tv_like))));
        // Sex is changed directly in the stored user; the new tab below must show the nv mipmap
        // for sex 2.
        Host.storedUser("1001").put("sex", 2);
        // The like count and gender are read in a newly launched MainActivity, not in main.
        Activity again = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.settle();
        tap(again, R.id.tv_my);
        assertTrue(Host.screenText(again), Host.screenText(again).contains("喜欢 1"));
        ImageView gender = again.findViewById(R.id.iv_gender);
        assertEquals(R.mipmap.nv, shadowOf(gender.getDrawable()).getCreatedFromResId());
    }

    /** A video's page, as a member's works grid opens it. */
    private static Activity video(String videoId, String poster, String title) {
        // The extras name the video and its poster. The wait for the title means callers act on a
        // loaded page.
        Activity video = Host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class)
                .putExtra("videoId", videoId).putExtra("memberId", poster));
        assertTrue(Host.await(() -> Host.screenText(video).contains(title)));
        return video;
    }

    @Test
    public void unfollowFromTheListFlipsTheRow() {
        // This follow row from 1001 to 1002 makes 主播小豆 the first row of the attention list, shown
        // as 已关注.
        java.util.Map<String, Object> follow = new java.util.LinkedHashMap<>();
        follow.put("memberId", "1001");
        follow.put("memberIds", "1002");
        Backend.store().insert("follows", follow);
        tap(main, R.id.ll_att);
        Activity att = Host.follow();
        Host.settle();
        assertEquals(ACT + "MyAttentionActivity", att.getClass().getName());
        assertTrue(Host.screenText(att).contains("主播小豆\n已关注"));
        // Clicking bt_attention in row 0 unfollows: the label flips to 关注, and no follows row with
        // memberId 1001 remains.
        clickInRow(att, 0, R.id.bt_attention);
        assertTrue(Host.screenText(att).contains("主播小豆\n关注"));
        assertTrue(Backend.store().where("follows", "memberId", "1001").isEmpty());

        // Closing the attention screen returns to main, whose ll_fans entry opens the fans list.
        Host.returnResult(att);
        tap(main, R.id.ll_fans);
        Activity fans = Host.follow();
        Host.settle();
        assertEquals(ACT + "MyFansActivity", fans.getClass().getName());
        String screen = Host.screenText(fans);
        // Both fans show 关注 rather than 已关注, so after the unfollow 1001 follows neither of them
        // back.
        assertTrue(screen, screen.contains("主播小豆\n关注") && screen.contains("路人甲\n关注"));
    }

    @Test
    public void collectionsListWhatWasCollected() {
        java.util.Map<String, Object> good = new java.util.LinkedHashMap<>();
        good.put("memberId", "1001");
        good.put("productId", "5001");
        // The goods collection is inserted directly, while the video is collected through the
        // page's tv_collect, so both pages of CollectActivity have content.
        Backend.store().insert("collect_goods", good);
        Activity video = video("5004", "1002", "新品试吃");
        tap(video, R.id.tv_collect);
        assertEquals("已收藏", text(video, R.id.tv_collect));
        Host.returnResult(video);
        tap(main, R.id.iv_more);
        Activity more = Host.follow();
        Host.settle();
        tap(more, R.id.miv_collection);
        Activity collect = Host.follow();
        Host.settle();
        assertEquals(ACT + "CollectActivity", collect.getClass().getName());
        String videos = Host.screenText(collect);
        assertTrue(videos, videos.contains("视频") && videos.contains("40"));
        ((RecyclerView) collect.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        // Row 0 of the video page is 5004, the video collected during this test.
        assertEquals("5004", shadowOf(collect).getNextStartedActivity().getStringExtra("videoId"));   // newest first

        ((ViewPager) collect.findViewById(R.id.vg)).setCurrentItem(1);
        // Page 1 of the ViewPager is the goods list; settling lets it bind before its text is
        // read.
        Host.settle();
        String goods = Host.screenText(collect);
        assertTrue(goods, goods.contains("纯棉T恤\n¥59.00"));
    }

    @Test
    public void hubOpensTheScreenOfEachEntry() {
        tap(main, R.id.iv_more);
        Activity more = Host.follow();
        Host.settle();
        assertEquals(ACT + "MoreActivity", more.getClass().getName());
        String screen = Host.screenText(more);
        assertTrue(screen, screen.contains("个人中心") && screen.contains("我要开店") && screen.contains("120+5"));
        assertTrue(screen, screen.contains("\n我的公会\n") && screen.contains("\n设置\n"));

        // entries and screens are parallel arrays: the tap on entries[i] must start screens[i], so
        // both must keep the same order and length.
        int[] entries = {R.id.miv_promotion, R.id.miv_collection, R.id.miv_wallet, R.id.miv_order,
                R.id.miv_city_partner, R.id.miv_task, R.id.miv_setting, R.id.miv_renwu, R.id.miv_guild, R.id.miv_shop,
                R.id.ll_my_power};
        String[] screens = {"PromotionActivity", "CollectActivity", "WalletActivity", "UserOMActivity",
                "CityPartnerActivity", "RenWuActivity", "SettingActivity", "MissionActivity", "GuildActivity",
                "GoShopActivity", "MyPowerAvtivity"};
        for (int i = 0; i < entries.length; i++) {
            tap(more, entries[i]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the intent its own tap started.
            Intent started = shadowOf(more).getNextStartedActivity();
            assertEquals(ACT + screens[i], started.getComponent().getClassName());
        }
    }
}
