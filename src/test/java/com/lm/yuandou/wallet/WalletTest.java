/*
 * Runs the wallet screens of the app under Robolectric against the in-process Backend store, each
 * test moving from screen to screen by tapping a view, taking the next activity from Host.follow
 * and calling Host.settle before reading text, toasts or stored rows. The logged-in member is
 * shared state in BaseApp's model: logIn sets it before every test, and tests that switch to the
 * member "1099" to check screens whose data fails to load switch back before going on.
 */
package com.lm.yuandou.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.AliBindActivity;
import com.lm.yuandou.activity.DetailActivity;
import com.lm.yuandou.activity.RechargeActivity;
import com.lm.yuandou.activity.WalletActivity;
import com.lm.yuandou.activity.WechatBindActivity;
import com.lm.yuandou.activity.WithListActivity;
import com.lm.yuandou.activity.WithLastActivity;
import com.lm.yuandou.activity.WithdrawActivity;
import com.lm.yuandou.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.Backend;

import static com.lm.yuandou.Host.itemStatus;
import static com.lm.yuandou.Host.storedUser;
import static com.lm.yuandou.Host.tap;
import static com.lm.yuandou.Host.text;
import static com.lm.yuandou.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet jobs of user 1001 (wallet 100.00, withdrawable 10), from the wallet as the "me" tab opens it. */
public class WalletTest extends AppTest {

    @Before
    public void logIn() {
        BaseApp.getModel().setIds("1001");
    }

    /** MyFragment iv_wallet: WalletActivity with the "wallet" extra. */
    private static Activity openWallet() {
        // The balance shown by the wallet comes from this extra, which is why tv_money reads
        // "100.00" both on opening and after the recharge screen returns.
        Activity wallet = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)
                .putExtra("wallet", "100.00"));
        Host.settle();
        return wallet;
    }

    /**
     * The position must be a row that is already laid out, since findViewHolderForAdapterPosition
     * gives null for others and the click would then throw a NullPointerException; settling
     * afterwards lets the row's handler and any backend reply finish.
     */
    private static void clickRow(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.settle();
    }

    @Test
    public void rechargeMakesAnOrderThatStaysUnpaid() {
        Activity wallet = openWallet();
        assertEquals("100.00", text(wallet, R.id.tv_money));

        tap(wallet, R.id.bt_ok);
        Activity recharge = Host.follow();
        Host.settle();
        assertTrue(recharge instanceof RechargeActivity);
        // The first amount row reads "60直播" for ¥6, and picking row 0 below is what makes the
        // stored order's amount "6.00".
        assertTrue(Host.screenText(recharge).contains("60直播\n¥6"));

        tap(recharge, R.id.ll_zfb);
        clickRow(recharge, 0);
        tap(recharge, R.id.bt_ok);
        // This toast is waited for, unlike the other toasts, which are read at once; the failed
        // payment leaves the order in the store with status "0" and keeps the recharge screen
        // open.
        assertTrue(Host.await(() -> "支付失败".equals(Host.latestToast())));
        assertFalse(recharge.isFinishing());
        List<Map<String, Object>> orders = Backend.store().where("recharge_orders", "memberId", "1001");
        assertEquals(1, orders.size());
        assertEquals("6.00", orders.get(0).get("amount"));
        assertEquals("0", orders.get(0).get("status"));

        // Returning to the wallet leaves the balance at "100.00", because the order was never
        // paid.
        Host.returnResult(recharge);
        Host.settle();
        assertEquals("100.00", text(wallet, R.id.tv_money));
    }

    @Test
    public void rechargeNeedsAnAmount() {
        BaseApp.getModel().setIds("1099");   // the amounts don't load: 立即充值 does nothing
        // No assertion follows: with no amounts loaded, the tap only has to pass without error.
        tap(Host.launchAndSettle(Host.intent(RechargeActivity.class, "weibi", "100.00")), R.id.bt_ok);
        BaseApp.getModel().setIds("1001");
        Activity wallet = openWallet();
        tap(wallet, R.id.bt_ok);
        Activity recharge = Host.follow();
        Host.settle();

        tap(recharge, R.id.bt_ok);
        assertEquals("请选择金额", Host.latestToast());

        // Row 5 opens a dialog instead of selecting an amount, and confirming it with nothing
        // entered gives "金额不能为空".
        clickRow(recharge, 5);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        pop.findViewById(R.id.tv_affirm).performClick();
        Host.settle();
        assertEquals("金额不能为空", Host.latestToast());
        // Neither refusal writes a recharge order.
        assertTrue(Backend.store().where("recharge_orders", "memberId", "1001").isEmpty());
    }

    @Test
    public void cashRecordListsTheEntriesOfAMonth() {
        Activity wallet = openWallet();
        tap(wallet, R.id.tv_edit);
        Activity detail = Host.follow();
        Host.settle();
        assertTrue(detail instanceof DetailActivity);
        // Before a month is picked, the record shows "暂无数据".
        assertTrue(Host.screenText(detail).contains("暂无数据"));

        tap(detail, R.id.iv_month);
        Dialog pop = ShadowDialog.getLatestDialog();
        NumberPicker year = pop.findViewById(R.id.wp_year);
        // The year picker holds an offset, so the value 2025 - 2019 = 6 picks 2025; the month
        // value 4 shows as "2025-05" below, so months count from 0.
        year.setValue(2025 - 2019);
        ((NumberPicker) pop.findViewById(R.id.wp_month)).setValue(4);
        pop.findViewById(R.id.tv_ok).performClick();
        Host.settle();

        String screen = Host.screenText(detail);
        assertTrue(screen, screen.contains("2025-05"));
        // The totals agree with the two rows listed for May: +20.00 of 直播收益 and -5.00 of 提现, while
        // the 视频收益 entry is not shown for this month.
        assertTrue(screen, screen.contains("收入 ¥20.00") && screen.contains("支出 ¥5.00"));
        assertTrue(screen, screen.contains("直播收益\n2025-05-03 20:15:00\n+20.00"));
        assertTrue(screen, screen.contains("提现\n2025-05-20 09:30:00\n-5.00"));
        assertFalse(screen, screen.contains("视频收益"));
    }

    @Test
    public void withdrawalIsAcceptedAndListed() {
        // With an Alipay account and a real name stored, the Alipay row reads "点击提现" and leads
        // straight to the amount screen, whereas bindingAlipayShowsAsBound starts without them and
        // sees "点击绑定".
        storedUser("1001").put("alipay", "xiaoyuan@example.com");
        storedUser("1001").put("trueName", "王小源");
        Activity wallet = openWallet();
        tap(wallet, R.id.bt_shouyi);
        Activity withdraw = Host.follow();
        Host.settle();
        assertEquals("10", text(withdraw, R.id.tv_money));
        assertEquals("点击提现", itemStatus(withdraw, R.id.miv_alipay));

        tap(withdraw, R.id.miv_alipay);
        Activity last = Host.follow();
        Host.settle();
        assertTrue(last instanceof WithLastActivity);
        assertEquals("支付宝(王小源)", text(last, R.id.et_account));
        // Asking for 5 of the 10 withdrawable leaves "5.00" when the withdraw screen is opened
        // again.
        type(last, R.id.et_money, "5");
        tap(last, R.id.bt_withdraw);
        assertEquals("提现申请成功，请等待审核", Host.latestToast());
        assertTrue(last.isFinishing());

        Host.returnResult(last);
        tap(wallet, R.id.bt_shouyi);
        withdraw = Host.follow();
        Host.settle();
        assertEquals("5.00", text(withdraw, R.id.tv_money));
        tap(withdraw, R.id.tv_edit);
        Activity list = Host.follow();
        Host.settle();
        assertTrue(list instanceof WithListActivity);
        String screen = Host.screenText(list);
        // (?s) lets .* cross line breaks; the new ¥5.00 request, stamped with the current time and
        // marked 申请中, is listed before the older 2025-05-20 withdrawal marked 已放款.
        assertTrue(screen, screen.matches("(?s).*¥5\\.00\\n\\d{4}-\\d\\d-\\d\\d [\\d:]+\\n申请中\\n¥5\\.00\\n2025-05-20 09:30:00\\n已放款.*"));
    }

    @Test
    public void withdrawalChecks() {
        storedUser("1001").put("weixin", "xiaoyuan");
        storedUser("1001").put("openid_wx", "o-1001");
        BaseApp.getModel().setIds("1099");   // the accounts don't load: the account rows do nothing
        tap(Host.launchAndSettle(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)), R.id.miv_wechat);
        // When the accounts fail to load, tapping the WeChat row starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        BaseApp.getModel().setIds("1001");
        Activity withdraw = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        Host.settle();
        tap(withdraw, R.id.miv_wechat);
        Activity last = Host.follow();
        Host.settle();
        assertEquals("微信(xiaoyuan)", text(last, R.id.et_account));

        // The checks come in this order: an empty amount, then "0", then "." (which is not a
        // number), then 20, which is more than the 10 withdrawable.
        tap(last, R.id.bt_withdraw);
        assertEquals("提现金额不能为空", Host.latestToast());
        type(last, R.id.et_money, "0");
        tap(last, R.id.bt_withdraw);
        assertEquals("提现金额为0", Host.latestToast());
        type(last, R.id.et_money, ".");
        tap(last, R.id.bt_withdraw);
        assertEquals("请输入正确的提现金额", Host.latestToast());
        type(last, R.id.et_money, "20");
        tap(last, R.id.bt_withdraw);
        assertEquals("可提现余额不足", Host.latestToast());
        assertFalse(last.isFinishing());
        assertEquals("10", text(last, R.id.tv_money));
        // The member already has one expend row, since no withdrawal succeeds in this test, and
        // none of the four refusals adds another.
        assertEquals(1, Backend.store().where("expends", "memberId", "1001").size());
    }

    @Test
    public void bindingAlipayShowsAsBound() {
        Activity withdraw = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        Host.settle();
        assertEquals("点击绑定", itemStatus(withdraw, R.id.miv_alipay));
        tap(withdraw, R.id.miv_alipay);
        Activity bind = Host.follow();
        Host.settle();
        assertTrue(bind instanceof AliBindActivity);

        tap(bind, R.id.bt_bind);
        assertEquals("支付宝账号不能为空", Host.latestToast());
        type(bind, R.id.et_account, "xiaoyuan@example.com");
        tap(bind, R.id.bt_bind);
        assertEquals("真实姓名不能为空", Host.latestToast());
        type(bind, R.id.et_name, "王小源");
        tap(bind, R.id.bt_bind);
        assertEquals("绑定成功", Host.latestToast());
        // A bind that succeeds finishes the screen, and returning its result makes the Alipay row
        // switch from "点击绑定" to "点击提现".
        assertTrue(bind.isFinishing());

        Host.returnResult(bind);
        Host.settle();
        assertEquals("点击提现", itemStatus(withdraw, R.id.miv_alipay));
    }

    @Test
    public void bindingWechatNeedsAnAccountAndWechat() {
        Activity withdraw = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        Host.settle();
        tap(withdraw, R.id.miv_wechat);
        Activity bind = Host.follow();
        Host.settle();
        assertTrue(bind instanceof WechatBindActivity);

        tap(bind, R.id.bt_bind);
        assertEquals("微信账号不能为空", Host.latestToast());
        type(bind, R.id.et_account, "xiaoyuan");
        tap(bind, R.id.bt_bind);
        // The account check passes, but the bind stops at the WeChat-installed check and the
        // screen stays open.
        assertEquals("用户未安装微信", Host.latestToast());
        assertFalse(bind.isFinishing());
    }
}
