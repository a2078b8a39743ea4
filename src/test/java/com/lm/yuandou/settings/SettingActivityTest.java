/*
 * Opens SettingActivity as member 1001 with extra type 1 and checks three of its entries: logout,
 * cache clearing with the teenager-mode entry, and the version dialog with its download. The
 * Before method fills the model directly instead of going through the login screen. settings() is
 * also called from SettingsTest.
 */
package com.lm.yuandou.settings;

import android.app.Activity;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.LoginActivity;
import com.lm.yuandou.activity.SettingActivity;
import com.lm.yuandou.activity.TeenagerModeActivity;
import com.lm.yuandou.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SettingActivity's own entries, opened as the hub opens it (extra "type"), member 1001. */
public class SettingActivityTest extends AppTest {

    @Before
    public void loggedIn() {
        BaseApp.getModel().setIds("1001");
        BaseApp.getModel().setUserPhone("13800000001");
    }

    static Activity settings() {
        // Settling runs the work the screen starts on opening, including the version check that
        // versionCheckOffersAndDownloadsNewVersion asserts.
        return Host.launchAndSettle(Host.intent(SettingActivity.class).putExtra("type", 1));
    }

    // 退出登录 empties the model, opens the login screen and closes the main screen
    @Test
    public void logoutLandsOnLogin() {
        // MainActivity is launched first so that logout has a main screen to close.
        Activity main = Host.launchAndSettle(Host.intent(MainActivity.class));
        Activity a = settings();
        Host.tap(a, R.id.tv_quit);
        assertEquals("", BaseApp.getModel().getIds());
        assertEquals("", BaseApp.getModel().getUserPhone());
        assertTrue(a.isFinishing() && main.isFinishing());
        assertTrue(Host.follow() instanceof LoginActivity);
    }

    // The masked phone and teenager state; 清除缓存 after confirming; 青少年模式 while off
    @Test
    public void clearCacheEmptiesIt() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 3 × 1024 = 3072 bytes in the cache directory, which the screen shows as 3KB.
            out.write(new byte[3 * 1024]);
        }
        Activity a = settings();
        String s = Host.screenText(a);
        // The phone keeps its first three and last four digits, and teenager mode reads as not
        // enabled.
        assertTrue(s, s.contains("138****0001") && s.contains("3KB") && s.contains("未开启"));
        Host.tap(a, R.id.mit_clear);
        Host.tapInDialog(R.id.tv_affirm);
        assertTrue(Host.await(() -> "清除成功".equals(Host.latestToast())));
        // After clearing, the size reads 0K and the junk file is gone.
        assertTrue(Host.screenText(a).contains("0K"));
        assertTrue(!junk.exists());
        Host.tap(a, R.id.miv_teenager);
        assertTrue(Host.follow() instanceof TeenagerModeActivity);
    }

    // A newer version is offered on opening the settings; 立即升级 downloads its apk
    @Test
    public void versionCheckOffersAndDownloadsNewVersion() throws Exception {
        settings();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String msg = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString();
        assertTrue(msg, msg.contains("修复已知问题"));
        // Confirming the dialog starts the download into versionchecklib under the cache
        // directory; await polls until the file exists.
        Host.tapInDialog(R.id.versionchecklib_version_dialog_commit);
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "versionchecklib/com.lm.yuandou.apk");
        assertTrue(Host.await(apk::isFile));
        assertEquals("yuandou apk 2", new String(Files.readAllBytes(apk.toPath())));
    }
}
