/*
 * Tests the screens SettingActivity opens: the login password changed by old password or by SMS
 * code, the pay password, the bound phone, teenager mode on and off, and feedback with pictures.
 * Each test checks the toast, whether the screen finished, and the member's stored row through
 * Host.storedUser. SMS codes are read back with SMSSDK.sentCode for the number they were sent to.
 * Handlers are unregistered after each test.
 */
package com.lm.yuandou.settings;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ChangePhoneActivity;
import com.lm.yuandou.activity.ChangePwdActivity;
import com.lm.yuandou.activity.ChangePwdPayActivity;
import com.lm.yuandou.activity.FeedBackActivity;
import com.lm.yuandou.activity.TeenagerModeActivity;
import com.lm.yuandou.activity.TeenagerOpenActivity;
import com.lm.yuandou.activity.TeenagerPwdActivity;
import com.lm.yuandou.activity.TeenagerPwdCloseActivity;
import com.lm.yuandou.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.smssdk.SMSSDK;

import static com.lm.yuandou.Host.intent;
import static com.lm.yuandou.Host.launchAndSettle;
import static com.lm.yuandou.Host.toastAfterTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The screens SettingActivity opens (member 1001, phone 13800000001, passwords 123456). */
public class SettingsTest extends AppTest {

    @Before
    public void loggedIn() {
        BaseApp.getModel().setIds("1001");
        BaseApp.getModel().setUserPhone("13800000001");
    }

    /** Screens of earlier tests stay registered with the SMS stand-in; they must not hear this test's codes. */
    @After
    public void forgetSmsListeners() {
        SMSSDK.unregisterAllEventHandler();
    }

    /** PwdFragment's page of ChangePwdActivity: old and new password, then 确认修改. */
    static String changePassword(String old, String pwd) {
        // A fresh ChangePwdActivity is launched for each call, so earlier input never carries
        // over.
        FragmentActivity a = launchAndSettle(intent(ChangePwdActivity.class));
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so position
        // 0 is the old-password page.
        View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView();
        ((TextView) page.findViewById(R.id.et_pwd)).setText(old);
        ((TextView) page.findViewById(R.id.et_new_pwd)).setText(pwd);
        Host.tap(page.findViewById(R.id.bt_ok));
        // The finished: prefix marks a change that closed the screen. For example, ("123456",
        // "abc12345") returns "finished: 修改成功", while an empty old password returns only its
        // toast.
        return a.isFinishing() ? "finished: " + Host.latestToast() : Host.latestToast();
    }

    // 修改登录密码: the checks, then the new password is the one checked from then on
    @Test
    public void loginPasswordChangeTakesEffect() {
        assertEquals("原密码不能为空", changePassword("", "abc12345"));
        // A new password of one space is refused as empty.
        assertEquals("新密码不能为空", changePassword("123456", " "));
        assertEquals("finished: 修改成功", changePassword("123456", "abc12345"));
        assertEquals("abc12345", Host.storedUser("1001").get("password"));
        // The second change only succeeds if abc12345 is now the checked password, and it restores
        // 123456.
        assertEquals("finished: 修改成功", changePassword("abc12345", "123456"));
    }

    // 修改登录密码, SMS route (验证码修改), on the screen's second opening: a code, then the new password is the one checked
    @Test
    public void loginPasswordChangeBySmsCode() {
        // The first opening is closed at once, so the code request happens on the screen's second
        // opening.
        Host.returnResult(launchAndSettle(intent(ChangePwdActivity.class)));
        FragmentActivity a = launchAndSettle(intent(ChangePwdActivity.class));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 holds the SMS form, tagged with position 1 once the pager has moved there.
        View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView();
        Host.tap(page.findViewById(R.id.tv_get_code));
        // The code sent to the member's phone is read back below with SMSSDK.sentCode.
        assertEquals("验证码已发送", Host.latestToast());
        ((TextView) page.findViewById(R.id.et_ver_code)).setText(SMSSDK.sentCode("13800000001"));
        ((TextView) page.findViewById(R.id.et_new_pwd)).setText("abc12345");
        Host.tap(page.findViewById(R.id.bt_ok));
        assertEquals("修改成功", Host.latestToast());
        assertTrue(a.isFinishing());
        assertEquals("abc12345", Host.storedUser("1001").get("password"));
    }

    // 修改支付密码 changes the pay password, not the login password
    @Test
    public void payPasswordChange() {
        Activity a = launchAndSettle(intent(ChangePwdPayActivity.class));
        // The pay screen checks the old password 123456 before accepting the new pay password.
        Host.type(a, R.id.et_pwd, "123456");
        Host.type(a, R.id.et_new_pwd, "pay888888");
        assertEquals("修改成功", toastAfterTap(a, R.id.bt_ok));
        assertTrue(a.isFinishing());
        assertEquals("pay888888", Host.storedUser("1001").get("payword"));
        // The login password is still 123456 after the pay password changes.
        assertEquals("123456", Host.storedUser("1001").get("password"));
    }

    // 更换绑定手机 with the SMS code sent to the new number
    @Test
    public void changePhoneWithSmsCode() {
        Activity a = launchAndSettle(intent(ChangePhoneActivity.class));
        // Submitting with no number is refused before any code is sent.
        assertEquals("手机号不能为空!", toastAfterTap(a, R.id.bt_ok));
        Host.type(a, R.id.et_phone, "13900000009");
        Host.tap(a, R.id.tv_get_code);
        // After sending, the get-code button stays disabled.
        assertFalse(a.findViewById(R.id.tv_get_code).isEnabled());
        String code = SMSSDK.sentCode("13900000009");
        // Whichever code was sent, the other of "1000" and "1001" is typed, so the code is certain
        // to be wrong.
        Host.type(a, R.id.et_code, code.equals("1000") ? "1001" : "1000");
        assertEquals("验证码错误", toastAfterTap(a, R.id.bt_ok));
        Host.type(a, R.id.et_code, code);
        assertEquals("修改成功", toastAfterTap(a, R.id.bt_ok));
        assertTrue(a.isFinishing());
        // The new number is written both to the local model and to the stored user.
        assertEquals("13900000009", BaseApp.getModel().getUserPhone());
        assertEquals("13900000009", Host.storedUser("1001").get("tel"));
    }

    // 青少年模式 (off): set a password (checked) to turn it on; then (on) close it with that password
    @Test
    public void teenagerModeOnThenOff() {
        // A null pwd extra means the screen knows no password, so btn_ok leads to setting one.
        Activity mode = launchAndSettle(intent(TeenagerModeActivity.class).putExtra("pwd", (String) null));
        Host.tap(mode, R.id.btn_ok);
        Activity set = Host.follow();
        assertTrue(set instanceof TeenagerPwdActivity);
        // The checks come in order: empty, then the 6–20 character rule ("123" fails), then a
        // mismatch with the confirmation field.
        assertEquals("密码不能为空!", toastAfterTap(set, R.id.bt_ok));
        Host.type(set, R.id.et_pwd, "123");
        assertEquals("密码为长度6-20位的字母或数字组合", toastAfterTap(set, R.id.bt_ok));
        Host.type(set, R.id.et_pwd, "teen1234");
        assertEquals("两次输入的密码不一致", toastAfterTap(set, R.id.bt_ok));
        Host.type(set, R.id.et_confirm, "teen1234");
        assertEquals("青少年模式已开启", toastAfterTap(set, R.id.bt_ok));
        assertTrue(set.isFinishing());
        // After turning the mode on, the stored type reads 2; after closing it below, it reads 1.
        assertEquals("2", String.valueOf(Host.storedUser("1001").get("type")));

        // The back extra is false for this opening of TeenagerOpenActivity.
        Activity open = launchAndSettle(intent(TeenagerOpenActivity.class).putExtra("back", false));
        Host.tap(open, R.id.btn_close);
        Activity close = Host.follow();
        assertTrue(close instanceof TeenagerPwdCloseActivity);
        Host.type(close, R.id.et_pwd, "teen0000");
        // A password other than the one just set is refused.
        assertEquals("密码错误", toastAfterTap(close, R.id.bt_ok));
        Host.type(close, R.id.et_pwd, "teen1234");
        assertEquals("青少年模式已关闭", toastAfterTap(close, R.id.bt_ok));
        // Closing the mode finishes both the password screen and the screen it was opened from.
        assertTrue(close.isFinishing() && open.isFinishing());
        assertEquals("1", String.valueOf(Host.storedUser("1001").get("type")));

        // a second time, from the settings (which never learn the password): a new password turns it on
        Activity settings = SettingActivityTest.settings();
        Host.tap(settings, R.id.miv_teenager);
        Activity again = Host.follow();
        assertTrue(again instanceof TeenagerModeActivity);
        // Opened from the settings, the mode screen again starts the set-password screen.
        Host.tap(again, R.id.btn_ok);
        Activity reset = Host.follow();
        assertTrue(reset instanceof TeenagerPwdActivity);
        Host.type(reset, R.id.et_pwd, "teen5678");
        Host.type(reset, R.id.et_confirm, "teen5678");
        assertEquals("青少年模式已开启", toastAfterTap(reset, R.id.bt_ok));
        // The newly chosen password replaces the earlier one in the stored user.
        assertEquals("teen5678", Host.storedUser("1001").get("teenager_pwd"));
    }

    // 意见反馈 needs text and an uploaded picture; the pictures go with it
    @Test
    public void feedbackWithPicture() throws Exception {
        Activity a = launchAndSettle(intent(FeedBackActivity.class));
        // Opening the feedback screen shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Text is checked before pictures.
        assertEquals("请输入反馈意见", toastAfterTap(a, R.id.btn_ok));
        Host.type(a, R.id.et_yijian, "希望增加夜间模式");
        assertEquals("请上传图片", toastAfterTap(a, R.id.btn_ok));
        // The first picture uploads fully before the second one is picked.
        Host.pickPhoto(a, R.id.iv_upload, "shot.jpg");
        // a second picture deleted before its upload is answered is not sent
        Host.tap(a, R.id.iv_upload);
        Host.tapInDialog(R.id.tv_choose);
        synchronized (Backend.store()) { // the backend answers no upload until this block ends
            Host.answerPickerNow(a, "late.jpg", "photo late.jpg".getBytes());
            // Row 1 is the second picture, and it is deleted while its upload is still unanswered.
            Host.tapInRowNow(a, R.id.recycle_view, 1, R.id.iv_delete);
        }
        // settle lets the held upload finish after its row is already gone.
        Host.settle();
        assertEquals("意见反馈成功", toastAfterTap(a, R.id.btn_ok));
        assertTrue(a.isFinishing());
        List<Map<String, Object>> sent = Backend.store().table("feedback");
        assertEquals("希望增加夜间模式", sent.get(0).get("content"));
        String image = String.valueOf(sent.get(0).get("images"));
        // The stored images value is the single kept picture. Its path minus the 8-character
        // uploads/ prefix is a key in the files map.
        assertTrue(image, image.startsWith("uploads/") && Backend.store().files().containsKey(image.substring(8)));
    }
}
