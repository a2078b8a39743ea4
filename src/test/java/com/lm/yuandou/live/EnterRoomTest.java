/*
 * Covers the path from the live tab into a room as member 1001. It lists rooms in the hall, enters
 * the first one, checks what the room screen shows and leaves it, and tests each way a room can
 * close. Rooms and users are rows in the backend store, and tests change those rows before or
 * during a run, such as ending room 2001 or adding a room 2002 copied from it. closeBroadcast
 * switches the app model's id to the anchor, taps close on Cast4Activity, and switches back to
 * 1001.
 */
package com.lm.yuandou.live;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.Cast4Activity;
import com.lm.yuandou.activity.GoodDetailActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.chat.liveroom.audience.TCAudienceActivity;
import com.lm.yuandou.fragment.ProductSellFragment;
import com.lm.yuandou.seller.Seller;
import com.lm.yuandou.widget.VideoMorePop;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live tab lists the live rooms, filtered by the style chosen; a tap enters the room, which shows
 * its anchor and its store's 主推 product; back leaves, and so does the anchor's end of the room.
 */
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
        // 1002 is the anchor's id, expected somewhere on the room screen.
        assertTrue(screen, screen.contains("1002"));
        assertTrue(screen, screen.contains("直播币：120.00"));
        assertTrue(screen, screen.contains("我们提倡绿色直播"));

        room.findViewById(R.id.btn_back).performClick();
        // The back button must finish the room; finishing may come after a delay, so the test
        // waits.
        assertTrue(Host.await(room::isFinishing));
    }

    @Test
    public void roomEndedMeanwhileIsNotEntered() {
        Live.session();
        MainActivity main = Live.liveTab();
        // The hall has already listed the room, so setting status 0 in the store afterwards means
        // the tap itself must find the room ended.
        Backend.store().find("rooms", "roomId", "2001").put("status", 0);
        // Lays out the decor on the 1080 x 1920 frame so the grid has view holders to tap.
        Live.layout(main.getWindow().getDecorView());
        RecyclerView grid = Live.grid(main);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Host.await(() -> "直播已结束".equals(Host.latestToast())));
        // No activity start may be queued from the hall.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /** The anchor's 关闭 tells the viewers inside the room 直播已结束, and they leave; another room's end does not. */
    @Test
    public void anchorsEndClosesTheRoomForItsViewers() {
        Activity room = Live.room();
        // Copies the row into a new map, so giving it roomId 2002 leaves room 2001's stored row
        // untouched.
        Map<String, Object> other = new LinkedHashMap<>(Backend.store().find("rooms", "roomId", "2001"));
        other.put("roomId", "2002");
        Backend.store().insert("rooms", other);
        // Anchor 1003 is given room 2002, so its close is expected to end only 2002 and leave this
        // room open.
        Host.storedUser("1003").put("roomId", "2002");
        closeBroadcast("1003");
        assertFalse(room.isFinishing());
        // Passes if no dialog has appeared or if the latest dialog does not say 直播已结束.
        assertFalse(ShadowDialog.getLatestDialog() != null && Live.dialogText().contains("直播已结束"));

        closeBroadcast("1002");
        // String.valueOf lets the check pass whether the store holds status as a number or as a
        // string.
        assertEquals("0", String.valueOf(Backend.store().find("rooms", "roomId", "2001").get("status")));
        assertTrue(Live.dialogText().contains("直播已结束"));
        Host.tapInDialog("确定");
        // Confirming the end dialog must finish the room.
        assertTrue(room.isFinishing());
    }

    /** A PK that runs its minute out shows our side's result: this room's coins (30) beat the other room's (10). */
    @Test
    public void pkEndShowsOurWinWhenOurRoomGotMore() throws Exception {
        Map<String, Object> ours = Backend.store().find("rooms", "roomId", "2001");
        Map<String, Object> theirs = new LinkedHashMap<>(ours);
        theirs.put("roomId", "2002");
        theirs.put("pk_wallet", 10);
        Backend.store().insert("rooms", theirs);
        // The copy for 2002 was made before these puts, so only room 2001 gets pk_wallet 30 and
        // pk_roomId 2002.
        ours.put("pk_wallet", 30);
        ours.put("pk_roomId", "2002");
        TCAudienceActivity room = (TCAudienceActivity) Live.room();
        // The type "8" message carries both room ids and the opponent's nickname, and it is
        // expected to start the PK.
        room.onRecvRoomCustomMsg("2001", "1002", "主播小豆", "", "8", "{\"roomId1\":\"2001\",\"roomId2\":\"2002\",\"nickName\":\"对手\"}");
        // Moves the main looper's clock 61 seconds ahead, past the one-minute PK, so the timer
        // fires its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // mPkSelf is private, so it is read through reflection after setAccessible.
        Field self = TCAudienceActivity.class.getDeclaredField("mPkSelf");
        self.setAccessible(true);
        assertTrue(Host.await(() -> getQuietly(self, room) != null));
        // Because 30 beats 10, the image should be created from R.mipmap.shengli.
        assertEquals(R.mipmap.shengli, shadowOf(((ImageView) getQuietly(self, room)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Wraps the checked IllegalAccessException in an AssertionError, so the read can run inside
     * the await lambda.
     */
    private static Object getQuietly(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The anchor on air (Cast4Activity, as CastPreviewActivity starts it) taps 关闭. */
    private static void closeBroadcast(String anchorId) {
        BaseApp.getModel().setIds(anchorId);
        // Cast4Activity is launched with a push URL ending in the anchor's id, and its close
        // button is tapped once it has settled.
        Host.tap(Host.launchAndSettle(Host.intent(Cast4Activity.class, "pushUrl", "rtmp://live.example/live/" + anchorId)), R.id.iv_close);
        // Restores 1001 so later steps act as the viewer again.
        BaseApp.getModel().setIds("1001");
    }

    /** The room's card shows the anchor's store's 主推 product; a tap opens that product. */
    @Test
    public void roomCardShowsTheStoresFeaturedProduct() {
        Activity room = Live.room();
        View card = room.findViewById(R.id.ll_show);
        String shown = Live.screen(room);
        // All three facts sit in one assertion, whose message prints the screen text if it fails.
        assertTrue(shown, card.isShown() && shown.contains("手工黄油曲奇") && shown.contains("￥39.90"));
        card.performClick();
        Activity detail = Host.follow();
        assertEquals(GoodDetailActivity.class, detail.getClass());
        Host.shows(detail, "手工黄油曲奇");
    }

    /** The seller's new 主推 reaches the room's card; taken off sale, the card stays hidden. */
    @Test
    public void sellersFeaturedProductReachesTheRoomUntilTakenOffSale() {
        sellerTaps("蓝牙耳机", R.id.tv_tui, "主推成功");
        Activity room = Live.room();
        // The seller's 主推 change is made before this room launches, so the room reads the new
        // featured product when it builds.
        assertTrue(Live.screen(room).contains("蓝牙耳机"));
        // Finishing first means the next room() call yields a fresh room that reads the product
        // after it was taken off sale.
        room.finish();

        sellerTaps("蓝牙耳机", R.id.tv_down, "下架成功");
        room = Live.room();
        assertFalse(room.findViewById(R.id.ll_show).isShown());
    }

    /** The seller (1002) taps {@code id} in the product's row of 产品管理's 出售中 tab. */
    private static void sellerTaps(String product, int id, String toast) {
        // Opens the shop, then product management, takes its ProductSellFragment tab, and taps the
        // button id in the product's row.
        Host.tapInRow(Seller.tab(Host.open(Seller.openShop(), R.id.ll_manager), ProductSellFragment.class), product, id);
        assertEquals(toast, Host.latestToast());
    }

    @Test
    public void styleChosenUnderMoreFiltersTheRooms() {
        Live.session();
        MainActivity main = Live.liveTab();
        ViewGroup tags = main.findViewById(R.id.id_flowlayout);
        // The last child of the tag flow layout is expected to be the 更多 tag.
        assertEquals("更多", ((TextView) tags.getChildAt(tags.getChildCount() - 1)).getText().toString());
        tags.getChildAt(tags.getChildCount() - 1).performClick();
        assertTrue(Host.await(() -> popup(main) != null));
        RecyclerView styles = Live.layout(popup(main)).findViewById(R.id.recycle_view);
        // Position 1 of the popup's style list is expected to be 跳舞.
        View dance = styles.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("跳舞", ((TextView) dance.findViewById(R.id.tv_name)).getText().toString());
        dance.performClick();
        RecyclerView grid = Live.grid(main);
        // After the pick, the popup must be gone and the grid must be empty, because the test
        // expects no room to match 跳舞.
        assertTrue(Host.await(() -> popup(main) == null && grid.getAdapter().getItemCount() == 0));
    }

    /**
     * Searches only the direct children of the decor view and returns null when no VideoMorePop is
     * attached.
     */
    private static VideoMorePop popup(MainActivity main) {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof VideoMorePop) return (VideoMorePop) decor.getChildAt(i);
        }
        return null;
    }
}
