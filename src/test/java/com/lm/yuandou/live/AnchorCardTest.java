/*
 * Enters room 2001 as member 1001 and works through the room's dialogs: the rank list, the
 * anchor's card with its follow and report actions, and a viewer's card. Each dialog loads
 * asynchronously and is laid out on a 1080 x 1920 frame before its text is read. The backend store
 * is then checked for the follow and report rows the taps should have written.
 */
package com.lm.yuandou.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.chat.liveroom.audience.TCAudienceActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room's rank, the anchor's card, following the anchor and reporting the room. */
public class AnchorCardTest extends AppTest {
    @Test
    public void rankCardFollowAndReport() {
        Activity room = Live.room();

        room.findViewById(R.id.tv_rank).performClick();
        // The rank dialog fills after a load, so the test waits for the viewer's name before
        // checking the 30.00 amount.
        assertTrue(Host.await(() -> Live.dialogText().contains("路人甲")));
        assertTrue(Live.dialogText().contains("30.00直播"));

        room.findViewById(R.id.anchor_iv_head_icon).performClick();
        assertTrue(Host.await(() -> Live.dialogText().contains("每晚八点直播")));
        assertTrue(Live.dialogText().contains("主播小豆"));

        room.findViewById(R.id.iv_gz).performClick();
        assertTrue(Host.await(() -> "已关注".equals(Host.latestToast())));
        // Following must write exactly one follows row for member 1001.
        assertEquals(1, Backend.store().where("follows", "memberId", "1001").size());

        // The report button sits in the anchor's card dialog, which is still the latest dialog at
        // this point.
        Host.tapInDialog(R.id.tv_report);
        assertTrue(Host.await(() -> Live.dialogText().contains("举报主播")));
        RecyclerView reasons = Live.layout(Host.dialog().getWindow().getDecorView()).findViewById(R.id.recycle_view);
        // The reason at position 1 is expected to be stored as 色情低俗.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Host.await(() -> "举报成功".equals(Host.latestToast())));
        List<Map<String, Object>> reports = Backend.store().where("reports", "roomId", "2001");
        assertEquals(1, reports.size());
        assertEquals("色情低俗", reports.get(0).get("reason"));
    }

    @Test
    public void viewersCardOpensThatViewersPage() {
        TCAudienceActivity room = (TCAudienceActivity) Live.room();
        // Calls the activity's handler directly, so no IM round trip is needed; afterwards the
        // avatar row should hold exactly one child.
        room.onRecvRoomCustomMsg("2001", "1003", "路人甲", "", "2", "");   // 1003 enters the room
        RecyclerView viewers = room.findViewById(R.id.anchor_rv_avatar);
        assertTrue(Host.await(() -> viewers.getChildCount() == 1));
        viewers.getChildAt(0).performClick();
        assertTrue(Host.await(() -> Live.dialogText().contains("路人甲")));
        Host.tapInDialog(R.id.tv_home);
        // The home button must start the viewer's page with that viewer's id, 1003, as its
        // memberId extra.
        assertEquals("1003", shadowOf(room).getNextStartedActivity().getStringExtra("memberId"));
    }
}
