/*
 * Tests the anchor fee screen, reached by launching Cast2Activity with an IsKaiBean whose is_kai
 * is 6 and tapping the dialog's confirm button. The payment method is picked with three check
 * boxes and sent by the ok button. The store's anchor_fees table records each order with its
 * status and pay_method, and the users table holds each member's beans. Member 1001 can afford the
 * fee in beans; member 1003 has none.
 */
package com.lm.yuandou.anchor;

import android.app.Activity;
import android.content.Intent;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.Cast2Activity;
import com.lm.yuandou.activity.PayHostlActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.bean.IsKaiBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;

import static com.lm.yuandou.Host.tap;
import static com.lm.yuandou.Host.toastAfterTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying the anchor certification fee (PayHostlActivity). */
public class PayFeeTest extends AppTest {

    /** Cast2Activity as LiveHallActivity starts it, with the stand-in's applyCheck answer (is_kai 6: fee unpaid). */
    private Activity payScreen(String memberId) {
        // Set before launching, since the fee order and the bean balance are checked against this
        // member.
        BaseApp.getModel().setIds(memberId);
        IsKaiBean bean = new IsKaiBean();
        bean.setIs_kai(6);
        bean.setIs_kai_button("去支付");
        bean.setIs_kai_note("成为认证主播需支付认证费用");
        bean.setIs_kai_price("99.00");
        bean.setBeans_price("300");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cast2Activity.class);
        // The bean travels as an extra under the key IsKaiBean, and its price and bean price are
        // what the pay screen shows.
        intent.putExtra("IsKaiBean", bean);
        Host.launch(intent);
        // Taps the confirm button in the shown dialog rather than in the activity's own views.
        Host.tapInDialog(R.id.tv_affirm);
        Activity pay = Host.follow();
        assertTrue(pay instanceof PayHostlActivity);
        return pay;
    }

    @Test
    public void feePaidWithBeans() {
        Activity pay = payScreen("1001");
        assertTrue(Host.screenText(pay).contains("99.00"));
        assertTrue(Host.screenText(pay).contains("300"));
        tap(pay, R.id.cb_yuandou);
        assertEquals("支付成功", toastAfterTap(pay, R.id.bt_ok));
        // then the application form
        assertTrue(Host.follow() instanceof Cast2Activity);
        // The balance is compared as text, so the store holds beans as a string; 1001 is left with
        // 200.
        assertEquals("200", Backend.store().find("users", "memberId", "1001").get("beans"));
        // A beans payment records the fee order as paid at once.
        assertEquals("1", Backend.store().find("anchor_fees", "memberId", "1001").get("status"));
    }

    @Test
    public void noChoiceSendsNothingAlipayStaysUnpaidAndBeansMustSuffice() {
        Activity pay = payScreen("1003");
        // With no box ticked, the ok button records no order and leaves the screen open.
        tap(pay, R.id.bt_ok);
        assertTrue(Backend.store().table("anchor_fees").isEmpty());
        assertFalse(pay.isFinishing());

        tap(pay, R.id.cb_yuandou);
        // Member 1003 has no beans, so the payment is refused and the balance stays 0.
        assertEquals("源豆不足", toastAfterTap(pay, R.id.bt_ok));
        assertEquals("0", Backend.store().find("users", "memberId", "1003").get("beans"));

        tap(pay, R.id.cb_zfb);
        tap(pay, R.id.bt_ok);
        // The failure toast comes later, so it is awaited rather than read at once.
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        List<Map<String, Object>> orders = Backend.store().where("anchor_fees", "memberId", "1003");
        // Exactly one order: the refused beans attempt created none, and the Alipay attempt stays
        // unpaid with status 0.
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).get("status"));
        assertFalse(pay.isFinishing());
    }

    /** The boxes are one choice: 微信 → 支付宝 → 微信 leaves WeChat chosen, and 确定 pays by WeChat. */
    @Test
    public void lastChoiceIsPaid() {
        Activity pay = payScreen("1003");
        tap(pay, R.id.cb_wx);
        tap(pay, R.id.cb_zfb);
        tap(pay, R.id.cb_wx);
        tap(pay, R.id.bt_ok);
        // A successful payment finishes the screen asynchronously, hence the wait.
        assertTrue(Host.await(pay::isFinishing));
        Map<String, Object> order = Backend.store().find("anchor_fees", "memberId", "1003");
        // pay_method 2 is what the final WeChat choice sends.
        assertEquals(2, ((Number) order.get("pay_method")).intValue());
    }
}
