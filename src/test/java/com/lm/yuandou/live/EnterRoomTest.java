package com.lm.yuandou.live;

import android.app.Activity;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.chat.liveroom.audience.TCAudienceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 24/25: the live tab lists the live rooms; a tap enters the room, which shows its anchor; back leaves. */
public class EnterRoomTest extends AppTest {
    @Test
    public void enterSeededRoomFromLiveTab() {
        Live.session();
        MainActivity main = Live.liveTab();
        String hall = Live.screen(main);
        assertTrue(hall, hall.contains("小豆的直播间"));
        assertTrue(hall, hall.contains("唱歌"));

        Activity room = Live.enterRoom(main);
        assertEquals(TCAudienceActivity.class, room.getClass());
        String screen = Live.screen(room);
        assertTrue(screen, screen.contains("主播小豆"));
        assertTrue(screen, screen.contains("1002"));
        assertTrue(screen, screen.contains("直播币：120.00"));
        assertTrue(screen, screen.contains("我们提倡绿色直播"));

        room.findViewById(R.id.btn_back).performClick();
        assertTrue(Host.await(room::isFinishing));
    }
}
