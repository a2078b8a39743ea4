/*
 * Enters the live room, taps iv_get in the red-packet dialog, and checks both the toast and member
 * 1001's wallet.
 */
package com.lm.yuandou.live;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertTrue;

/** The room's red packet, shown on entering, credits a share to the viewer's coins. */
public class RedPacketTest extends AppTest {
    @Test
    public void grabbingThePacketCredits() {
        Live.room();
        Host.tapInDialog(R.id.iv_get);
        assertTrue(Host.await(() -> "恭喜你抢到了5.00直播币！".equals(Host.latestToast())));
        Live.assertWallet("105.00", "1001");
    }

    @Test
    public void packetTakenByOthersIsTooLate() {
        Live.room();
        // Zeroing left_num on stored packet 5001 after entering the room means the grab finds
        // nothing left, so the wallet stays at 100.00.
        Backend.store().find("packets", "packetId", "5001").put("left_num", 0);
        Host.tapInDialog(R.id.iv_get);
        assertTrue(Host.await(() -> "很遗憾，手慢了！".equals(Host.latestToast())));
        Live.assertWallet("100.00", "1001");
    }
}
