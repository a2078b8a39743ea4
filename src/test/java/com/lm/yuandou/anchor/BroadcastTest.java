/*
 * Checks a broadcast from start to end: anchor 1002 opens the preview screen from the main
 * screen's live tab, and the start button checks title, cover and type in that order. The live
 * screen then shows the title, and the store's room row gets status 1. Closing, or the back key in
 * the second test, sets it back to 0. pushUrl reads the live room's private pusher and that
 * pusher's url by reflection, so the tests can see where video is pushed and that ending clears
 * it. setIds switches between the anchor and a viewer, each time before the screen that should act
 * as that member.
 */
package com.lm.yuandou.anchor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.Cast4Activity;
import com.lm.yuandou.activity.CastPreviewActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.chat.liveroom.MLVBLiveRoom;
import com.tencent.rtmp.TXLivePusher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import backend.Backend;

import static com.lm.yuandou.Host.tap;
import static com.lm.yuandou.Host.toastAfterTap;
import static com.lm.yuandou.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The anchor starts a broadcast (CastPreviewActivity → Cast4Activity), viewers see it, the anchor ends it. */
public class BroadcastTest extends AppTest {

    /** Where MLVBLiveRoom's LiteAV pusher pushes (the stand-in keeps the url; null: nowhere). */
    private static String pushUrl() throws Exception {
        // The field is private, so it is opened with setAccessible before reading.
        Field pusher = MLVBLiveRoom.class.getDeclaredField("mPusher");
        pusher.setAccessible(true);
        Object p = pusher.get(MLVBLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()));
        // A null pusher means nothing is pushing, which is what the assertNull after ending
        // expects.
        if (p == null) return null;
        Field url = TXLivePusher.class.getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(p);
    }

    @Test
    public void broadcastStartsPushesAndEnds() throws Exception {
        // the anchor 1002 (room 2001): the live tab's 我要直播 (is_kai 2) opens CastPreviewActivity
        BaseApp.getModel().setIds("1002");
        Activity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.tv_live);
        tap(main, R.id.ll_live);
        Activity preview = Host.follow();
        // The latest toast serves as the failure message, so landing on the wrong screen shows
        // what the app said.
        assertTrue(String.valueOf(Host.latestToast()), preview instanceof CastPreviewActivity);
        RecyclerView styles = preview.findViewById(R.id.recycle_view);
        // Waits for the six style rows to be laid out before the first one is clicked below.
        assertTrue(Host.await(() -> styles.getChildCount() == 6));

        assertEquals("直播标题不能为空", toastAfterTap(preview, R.id.bt_start));
        type(preview, R.id.et_title, "今晚唱民谣");
        assertEquals("请选择直播封面", toastAfterTap(preview, R.id.bt_start));
        tap(preview, R.id.iv_cover);
        Host.answerPicker(preview, "cover.jpg", "cover picture".getBytes());
        assertEquals("请选择直播类型", toastAfterTap(preview, R.id.bt_start));
        // Clicking the first row picks the first style; settle lets the click's work finish before
        // the label is read.
        styles.getChildAt(0).performClick();
        Host.settle();
        assertEquals("直播类型：唱歌", Host.text(preview, R.id.tv_style));
        tap(preview, R.id.bt_start);

        Activity live = Host.follow();
        assertTrue(live instanceof Cast4Activity);
        Host.shows(live, "今晚唱民谣");
        assertTrue(Host.screenText(live).contains("25人观看"));
        assertTrue(Host.screenText(live).contains("直播中"));
        // This same map is checked again after closing, so the later status assertion reads the
        // row through this reference.
        Map<String, Object> room = Backend.store().find("rooms", "roomId", "2001");
        assertEquals("1", String.valueOf(room.get("status")));
        assertEquals("唱歌", room.get("style_name"));
        // image_path carries an uploads/ prefix that the files map key lacks, so it is stripped
        // before the lookup.
        String cover = ((String) room.get("image_path")).replaceFirst("^uploads/", "");
        assertEquals("cover picture", new String(Backend.store().files().get(cover), "UTF-8"));
        // The push address ends in the room id, 2001.
        assertEquals("rtmp://live.example/live/2001", pushUrl());

        // a viewer sees the room in the live hall
        BaseApp.getModel().setIds("1001");
        Activity hall = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(hall, R.id.tv_live);
        Host.shows(hall, "今晚唱民谣");

        // the anchor closes the broadcast: the room ends and leaves the hall
        BaseApp.getModel().setIds("1002");
        tap(live, R.id.iv_close);
        assertTrue(live.isFinishing());
        assertEquals("0", String.valueOf(room.get("status")));
        assertNull(pushUrl());
        Activity later = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(later, R.id.tv_live);
        // A hall launched after the close no longer lists the title.
        assertFalse(Host.screenText(later).contains("今晚唱民谣"));
    }

    @Test
    public void backKeyEndsTheBroadcastAsCloseDoes() throws Exception {
        BaseApp.getModel().setIds("1002");
        // The room is put into the live state directly, so this test skips the preview screen and
        // only checks how the broadcast ends.
        Map<String, Object> room = Backend.store().find("rooms", "roomId", "2001");
        room.put("status", 1);
        Activity live = Host.launchAndSettle(Host.intent(Cast4Activity.class, "pushUrl", "rtmp://live.example/live/2001"));
        // The back key must end the room and release the pusher, just as the close button does.
        live.onBackPressed();
        Host.settle();
        assertTrue(live.isFinishing());
        assertEquals("0", String.valueOf(room.get("status")));
        assertNull(pushUrl());
    }
}
