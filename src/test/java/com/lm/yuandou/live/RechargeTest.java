/*
 * Opens the live room's gift panel, moves to recharge, picks the second of five price rows and the
 * ll_zfb payment option, and confirms. The payment is expected to fail. Afterwards the backend
 * store must hold exactly one order for member 1001, and the wallet must still read 100.00.
 */
package com.lm.yuandou.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recharge from the room's gift panel makes a pay order; the payment (Alipay) stays unpaid. */
public class RechargeTest extends AppTest {
    @Test
    public void rechargeInRoomLeavesAnUnpaidOrder() {
        Activity room = Live.room();
        room.findViewById(R.id.btn_gift).performClick();
        assertTrue(Host.await(() -> Host.dialog().findViewById(R.id.tv_recharge) != null));
        Host.tapInDialog(R.id.tv_recharge);
        // Waits until the price list's adapter reports five items, so that position 1 has a bound
        // view holder when it is clicked below.
        assertTrue(Host.await(() -> {
            RecyclerView prices = Host.dialog().findViewById(R.id.recycle_view);
            return prices != null && prices.getAdapter() != null && prices.getAdapter().getItemCount() == 5;
        }));
        RecyclerView prices = Live.layout(Host.dialog().getWindow().getDecorView()).findViewById(R.id.recycle_view);
        prices.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.tapInDialog(R.id.ll_zfb);
        Host.tapInDialog(R.id.bt_ok);

        // Position 1 of the price list ends up as the order amount 30.00, and pay_method 1 is the
        // value recorded for the ll_zfb choice.
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        List<Map<String, Object>> orders = Backend.store().where("recharge_orders", "memberId", "1001");
        assertEquals(1, orders.size());
        assertEquals("30.00", orders.get(0).get("amount"));
        assertEquals("1", String.valueOf(orders.get(0).get("pay_method")));
        assertEquals("0", String.valueOf(orders.get(0).get("status")));
        // The failed payment leaves the balance at the 100.00 the room starts with, the same start
        // RedPacketTest credits from.
        Live.assertWallet("100.00", "1001");
    }
}
