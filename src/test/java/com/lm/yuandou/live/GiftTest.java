/*
 * Spends member 1001's coins in room 2001 on a heart or a gift and checks the chat line, the
 * stored wallet and the balance shown on screen. The wallet starts at 100.00, as the refused case
 * shows: a heart leaves 99.00, the gift at position 2 (玫瑰) leaves 90.00, and the gift at position
 * 4 costs more than the balance. Gifts are picked by their position in the first GridView page of
 * the panel's pager.
 */
package com.lm.yuandou.live;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hearts and gifts are paid from the viewer's coins and show in the room. */
public class GiftTest extends AppTest {
    @Test
    public void heartDebitsWalletAndShows() {
        Activity room = Live.room();
        room.findViewById(R.id.btn_like).performClick();
        Host.tapInDialog(R.id.tv_affirm);
        assertTrue(Host.await(() -> Live.chat(room).contains("我 送了个小心心")));
        Live.assertWallet("99.00", "1001");
        // The app model's getQianming() is expected to return the new balance as well.
        assertEquals("99.00", BaseApp.getModel().getQianming());
    }

    @Test
    public void giftDebitsWalletAndShows() {
        Activity room = Live.room();
        pickGift(room, 2);
        Host.tapInDialog(R.id.bt_send);
        assertTrue(Host.await(() -> Live.chat(room).contains("我 送出了一个 玫瑰")));
        Live.assertWallet("90.00", "1001");
        // The gift panel's tv_weibi is expected to show the balance after the gift.
        assertEquals("90.00", ((TextView) Host.dialog().findViewById(R.id.tv_weibi)).getText().toString());
        assertTrue(Live.screen(room).contains("送出 玫瑰"));
    }

    @Test
    public void giftBeyondBalanceIsRefused() {
        Activity room = Live.room();
        pickGift(room, 4);
        Host.tapInDialog(R.id.bt_send);
        assertTrue(Host.await(() -> "直播币余额不足，请先充值".equals(Host.latestToast())));
        Live.assertWallet("100.00", "1001");
        // A refused gift must add no gift line to the chat.
        assertTrue(!Live.chat(room).contains("送出了一个"));
    }

    /** Opens the gift panel and taps the gift at position on its first page. */
    private static void pickGift(Activity room, int position) {
        room.findViewById(R.id.btn_gift).performClick();
        // Waits until the panel dialog contains bt_send, then lays it out, so its grid has child
        // views to tap.
        assertTrue(Host.await(() -> Host.dialog().findViewById(R.id.bt_send) != null));
        Live.layout(Host.dialog().getWindow().getDecorView());
        // The first GridView found depth-first under the pager is taken as the panel's first page.
        GridView page = find(Host.dialog().findViewById(R.id.view_pager));
        View gift = page.getChildAt(position);
        gift.performClick();
    }

    /**
     * Searches depth-first and returns the first GridView it meets, or null if the tree contains
     * none.
     */
    private static GridView find(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridView g = find(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }
}
