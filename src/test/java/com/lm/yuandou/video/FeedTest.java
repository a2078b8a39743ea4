/*
 * Shows the recommended and same-city video feeds, each as a single pager page hosted alone. Tests
 * check the newest video, the stored play count, distance, and filtering by the set city. The
 * same-city test also checks that liking needs a logged-in member. It sets the shared static
 * location in Const and resets it in finally so later tests are not affected.
 */
package com.lm.yuandou.video;

import android.app.Activity;
import android.widget.TextView;

import com.lm.yuandou.Const.Const;
import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.fragment.RVideoFragment;
import com.lm.yuandou.fragment.SVideoFragment;

import org.junit.Test;

import backend.Backend;

import static com.lm.yuandou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home feed (recommended / same city). */
public class FeedTest extends AppTest {

    @Test
    public void recommendedFeedShowsNewestVideoAndCountsItsPlay() {
        Activity home = Host.launch(PageHost.intent(RVideoFragment.class));
        shows(home, "今晚八点直播见");
        assertTrue(Host.screenText(home).contains("@主播小豆"));
        // The play count in the store reaches 121 after the page shows. It is awaited because the
        // count is written after the screen loads.
        assertTrue(Host.await(() -> "121".equals(String.valueOf(Backend.store().find("videos", "videoId", "5001").get("play_count")))));
    }

    @Test
    public void sameCityFeedKeepsTheCityNearestFirstAndLikesNeedALogin() {
        // Sets the device location and city in shared statics, which the same-city page reads when
        // it loads.
        Const.LATITUDE = 31.2310;
        Const.LONGITUDE = 121.4737;
        Const.CITY = "上海市";
        try {
            Activity city = Host.launch(PageHost.intent(SVideoFragment.class));
            shows(city, "今晚八点直播见");
            assertTrue(Host.screenText(city).contains("0.1Km"));
            // 周末去爬山 is from another city, so it must not appear.
            assertFalse(Host.screenText(city).contains("周末去爬山"));

            // Counts stored likes first, so the unlogged tap can be shown to add none.
            int likes = Backend.store().table("likes").size();
            tap(city, R.id.iv_like);
            assertEquals("请先登录", Host.latestToast());
            assertEquals(likes, Backend.store().table("likes").size());

            // Setting member 1001 counts as logged in, so the same tap now stores a like.
            BaseApp.getModel().setIds("1001");
            tap(city, R.id.iv_like);
            assertTrue(Host.await(() -> "13".equals(((TextView) city.findViewById(R.id.tv_like)).getText().toString())));
            assertTrue(hasStoredRow("likes", "memberId", "1001", "videoId", "5001"));
        } finally {
            // Resets the statics to 0, 0 and 同城 even if an assertion failed, since other tests
            // read them.
            Const.LATITUDE = 0;
            Const.LONGITUDE = 0;
            Const.CITY = "同城";
        }
    }
}
