/*
 * Robolectric tests of the account jobs, driven through the real screens with Host's typing, taps
 * and following of started activities against the backend's seeded users. The jobs are password
 * and SMS-code login, registering, resetting a password, binding a phone, the agreement page, and
 * a start while logged in. SMS codes are read with SMSSDK.sentCode after the screen has asked for
 * one, so that tap must come first. start() launches WelcomeActivity and follows to the next
 * screen. next() taps a view and follows to what it starts, failing with the latest toast when
 * nothing starts. assertLoggedIn checks the saved session, the live-room user and the IM login
 * together.
 */
package com.lm.yuandou.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.BindActivity;
import com.lm.yuandou.activity.ForgetSecondActivity;
import com.lm.yuandou.activity.LoginActivity;
import com.lm.yuandou.activity.RegSecondActivity;
import com.lm.yuandou.activity.WelcomeActivity;
import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.chat.liveroom.user.TCUserMgr;
import com.lm.yuandou.web.WebViewActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import cn.smssdk.SMSSDK;

import static com.lm.yuandou.Host.tap;
import static com.lm.yuandou.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs, each from the app's start or the screen the app opens it from. */
public class AccountTest extends AppTest {

    @After
    public void dropSmsHandlers() {
        // screens of this test stay registered with the SMS stand-in (a static list) unless dropped
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * Seeded user 1001 with password 123456; the agreement box cb must be ticked or the login is
     * refused, as loginScreenChecks shows.
     */
    @Test
    public void passwordLoginFromMyTabLandsOnMainLoggedIn() {
        Activity login = guestToLogin();
        type(login, R.id.et_pass_phone, "13800000001");
        type(login, R.id.et_pass_pass, "123456");
        tap(login, R.id.cb);
        Activity main = next(login, R.id.tv_login);
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals("登录成功!", Host.latestToast());
        assertLoggedIn("1001", "小源");
        // A plain click and settle instead of next(): nothing should start now, and next() would
        // fail waiting for a started screen.
        main.findViewById(R.id.tv_my).performClick();
        Host.settle();
        // No started screen and a selected tab show that 我的 no longer routes a logged-in user to
        // LoginActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(main.findViewById(R.id.tv_my).isSelected());
    }

    @Test
    public void smsCodeLoginLandsOnMain() {
        Activity login = guestToLogin();
        tap(login, R.id.btn_login_code);
        // With the phone field empty the code request is refused and the button stays enabled;
        // after a number is typed the same tap disables it, which is how the sent request shows.
        tap(login, R.id.btn_get_code);
        assertEquals("手机号不能为空!", Host.latestToast());
        assertTrue(login.findViewById(R.id.btn_get_code).isEnabled());
        type(login, R.id.et_code_phone, "13800000002");
        tap(login, R.id.btn_get_code);
        assertTrue(!login.findViewById(R.id.btn_get_code).isEnabled());
        // The code is only known after the get-code tap for this exact number.
        type(login, R.id.et_code_code, SMSSDK.sentCode("13800000002"));
        tap(login, R.id.cb);
        assertTrue(next(login, R.id.tv_login) instanceof MainActivity);
        assertLoggedIn("1002", "主播小豆");
    }

    @Test
    public void registerLandsOnMainLoggedIn() {
        Activity reg = next(guestToLogin(), R.id.tv_register);
        assertTrue(reg instanceof RegSecondActivity);
        type(reg, R.id.et_phone, "13900000009");
        tap(reg, R.id.btn_get_code);
        type(reg, R.id.et_code, SMSSDK.sentCode("13900000009"));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_confirm, "abc123");
        type(reg, R.id.et_transaction, "654321");
        type(reg, R.id.et_transaction_confirm, "654321");
        // The invite code 1001 is expected to end up as the new user's spreadId1.
        type(reg, R.id.et_invite, "1001");
        assertTrue(next(reg, R.id.tv_register) instanceof MainActivity);
        assertEquals("注册成功", Host.latestToast());
        // The member id is assigned by the backend, so it is read from the stored row; the
        // expected nickname 用户0009 matches the last four digits of 13900000009.
        Map<String, Object> user = Backend.store().find("users", "tel", "13900000009");
        assertEquals("1001", user.get("spreadId1"));
        assertLoggedIn(String.valueOf(user.get("memberId")), "用户0009");
        assertEquals("13900000009", BaseApp.getModel().getUserPhone());
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        Activity login = guestToLogin();
        Activity forget = next(login, R.id.tv_login_forgot);
        assertTrue(forget instanceof ForgetSecondActivity);
        type(forget, R.id.et_phone, "13800000003");
        tap(forget, R.id.btn_get_code);
        type(forget, R.id.et_code_code, SMSSDK.sentCode("13800000003"));
        type(forget, R.id.et_pass, "newpass1");
        type(forget, R.id.et_pass_confirm, "newpass1");
        tap(forget, R.id.tv_register);
        assertEquals("密码重置成功", Host.latestToast());
        assertTrue(forget.isFinishing());
        // Removes the finished reset screen and brings LoginActivity back to the front so it can
        // be typed into again.
        Host.returnResult(forget);

        type(login, R.id.et_pass_phone, "13800000003");
        type(login, R.id.et_pass_pass, "123456");
        tap(login, R.id.cb);
        tap(login, R.id.tv_login);
        // The old password 123456 must now be refused before the new one is accepted.
        assertEquals("密码错误", Host.latestToast());
        type(login, R.id.et_pass_pass, "newpass1");
        assertTrue(next(login, R.id.tv_login) instanceof MainActivity);
        assertLoggedIn("1003", "路人甲");
    }

    @Test
    public void accountWithoutPhoneBindsOneThenLandsOnMain() {
        // A copy of user 1003's row (same password 123456) becomes user 1009 with an empty tel, an
        // account that has no phone yet.
        Map<String, Object> wx = new LinkedHashMap<>(Backend.store().find("users", "memberId", "1003"));
        wx.put("memberId", "1009");
        wx.put("tel", "");
        wx.put("nickName", "微信用户");
        Backend.store().table("users").add(wx);

        Activity login = guestToLogin();
        // The login field gets the member id, since this account has no phone number to log in
        // with.
        type(login, R.id.et_pass_phone, "1009");
        type(login, R.id.et_pass_pass, "123456");
        tap(login, R.id.cb);
        Activity bind = next(login, R.id.tv_login);
        assertTrue(bind instanceof BindActivity);
        type(bind, R.id.et_phone, "13700000007");
        tap(bind, R.id.btn_get_code);
        type(bind, R.id.et_code, SMSSDK.sentCode("13700000007"));
        assertTrue(next(bind, R.id.tv_bind) instanceof MainActivity);
        // Reads the map that was added to the table, expecting the bind to have written the new
        // phone into that stored row.
        assertEquals("13700000007", wx.get("tel"));
        assertLoggedIn("1009", "微信用户");
        assertEquals("13700000007", BaseApp.getModel().getUserPhone());
    }

    @Test
    public void agreementPageOpensWithItsUrl() {
        Activity web = next(guestToLogin(), R.id.tv_agreement2);
        assertTrue(web instanceof WebViewActivity);
        BridgeWebView view = web.findViewById(R.id.web_view);
        assertEquals("http://service.example/api.php/Detail/protocol", shadowOf(view).getLastLoadedUrl());
        ((BridgeWebView.Bridge) shadowOf(view).getJavascriptInterface("WebViewJavascriptBridge")).send("页面消息");
        Host.settle();
        assertEquals("页面消息", Host.latestToast());
    }

    @Test
    public void loggedInStartSignsInToImThenShowsMain() {
        // Sets the session directly, as a saved login would leave it, so the start skips the login
        // screen.
        BaseApp.getModel().setLogin(true);
        BaseApp.getModel().setIds("1002");
        BaseApp.getModel().setUserPhone("13800000002");
        Activity main = start();
        assertTrue(main instanceof MainActivity);
        // The live-room user id is "zhibo" followed by the member id, while the IM login uses the
        // bare member id.
        assertEquals("zhibo1002", TCUserMgr.getInstance().getUserId());
        assertEquals("1002", TIMManager.getInstance().getLoginUser());
        assertTrue(start() instanceof MainActivity);     // the live-room account exists now: same password
        BaseApp.getModel().setIds("1099");               // a stored id that the backend no longer knows
        // Even with an id the backend no longer knows, the start must still reach MainActivity.
        assertTrue(start() instanceof MainActivity);
    }

    @Test
    public void loginScreenChecks() {
        // Launched directly with no caller, so the checks run without going through start().
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_pass_phone, "13800000001");
        type(login, R.id.et_pass_pass, "123456");
        tap(login, R.id.tv_login);
        // The checks run in order: agreement box first, then the empty phone, then a wrong
        // password. Each is refused with its toast.
        assertEquals("请先阅读并同意缘逗小视频用户使用协议", Host.latestToast());
        tap(login, R.id.cb);
        // Clearing the phone after ticking the box isolates the empty-phone check.
        type(login, R.id.et_pass_phone, "");
        tap(login, R.id.tv_login);
        assertEquals("手机号不能为空!", Host.latestToast());
        type(login, R.id.et_pass_phone, "13800000001");
        type(login, R.id.et_pass_pass, "000000");
        tap(login, R.id.tv_login);
        assertEquals("密码错误", Host.latestToast());
        // None of the refused attempts may start another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void registerAndResetChecks() {
        Activity reg = Host.launch(new Intent(RuntimeEnvironment.getApplication(), RegSecondActivity.class));
        // A code is typed but the phone is empty, so the phone check must come before any code
        // check.
        type(reg, R.id.et_code, "1234");
        tap(reg, R.id.tv_register);
        assertEquals("手机号不能为空!", Host.latestToast());
        type(reg, R.id.et_phone, "13800000001");
        type(reg, R.id.et_password, "abc123");
        // The confirm field differs by one character (abc124), so the login password mismatch is
        // reported first.
        type(reg, R.id.et_confirm, "abc124");
        type(reg, R.id.et_transaction, "654321");
        type(reg, R.id.et_transaction_confirm, "654321");
        tap(reg, R.id.tv_register);
        assertEquals("登录密码设置不一致", Host.latestToast());
        type(reg, R.id.et_confirm, "abc123");
        tap(reg, R.id.btn_get_code);
        type(reg, R.id.et_code, SMSSDK.sentCode("13800000001"));
        tap(reg, R.id.tv_register);
        // 13800000001 belongs to seeded user 1001, so registration is refused even with a valid
        // code.
        assertEquals("该手机号已注册", Host.latestToast());

        Activity forget = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ForgetSecondActivity.class));
        type(forget, R.id.et_phone, "13800000001");
        // 0000 was never sent for this number, so once the passwords match the code check fails.
        type(forget, R.id.et_code_code, "0000");
        type(forget, R.id.et_pass, "newpass1");
        type(forget, R.id.et_pass_confirm, "newpass2");
        tap(forget, R.id.tv_register);
        assertEquals("两次输入的密码不一致", Host.latestToast());
        type(forget, R.id.et_pass_confirm, "newpass1");
        tap(forget, R.id.tv_register);
        assertEquals("验证码错误", Host.latestToast());
        // No refused reset may change the stored password.
        assertEquals("123456", Backend.store().find("users", "tel", "13800000001").get("password"));
    }

    /** A guest starts the app, reaches the main screen and taps 我的: the login screen. */
    private static Activity guestToLogin() {
        Activity login = next(start(), R.id.tv_my);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** The launcher start, followed through the app's own course to MainActivity. */
    private static Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted beforehand, as a user would at the start prompt, so the start runs its normal
        // course.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, WelcomeActivity.class));
        Host.launch(launcher);
        // Host.await runs the main looper and background work until the welcome screen asks to
        // start something, at most 10 s.
        assertTrue(Host.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        // Follows exactly one started screen; callers check that it is MainActivity.
        return Host.follow();
    }

    /** Taps the view and follows to the screen that this starts. */
    private static Activity next(Activity a, int id) {
        // performClick without Host.tap's settle, so the wait below stops as soon as a start is
        // asked.
        a.findViewById(id).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("nothing started; toast: " + Host.latestToast(),
                Host.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        return Host.follow();
    }

    /**
     * All four must agree: the saved id and name, the live-room user and the IM login.
     */
    private static void assertLoggedIn(String memberId, String nickName) {
        assertEquals(memberId, BaseApp.getModel().getIds());
        assertEquals(nickName, BaseApp.getModel().getUsername());
        assertEquals("zhibo" + memberId, TCUserMgr.getInstance().getUserId());
        assertEquals(memberId, TIMManager.getInstance().getLoginUser());
    }
}
