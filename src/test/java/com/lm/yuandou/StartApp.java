package com.lm.yuandou;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would (README: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false):
 * backend stand-in up, the permissions granted at the prompt, the launcher intent, then the app's own course
 * until MainActivity shows; prints that screen and saves target/screens/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    static final String MAIN = "com.lm.yuandou.MainActivity";
    static final String WELCOME = "com.lm.yuandou.activity.WelcomeActivity";

    @Test
    public void start() throws Exception {
        Activity main = startToMain();
        System.out.println("== " + main.getClass().getName() + " ==");
        System.out.print(Host.screenText(main));
        File png = Host.savePng(main, "start");
        System.out.println("screen saved: " + png);
    }

    /** A user's start: grants what the app asks at start, taps the launcher icon, and follows to MainActivity. */
    static Activity startToMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo ri = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setComponent(ri != null && ri.activityInfo != null
                ? new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name)
                : new ComponentName(app.getPackageName(), WELCOME));
        Activity a = Host.launch(launcher);
        for (int step = 0; step < 10 && !MAIN.equals(a.getClass().getName()); step++) {
            Host.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Activity next = Host.follow();
            if (next == null) {
                System.out.println("== " + a.getClass().getName() + " (stays) ==");
                System.out.print(Host.screenText(a));
                System.out.println("latest toast: " + Host.latestToast());
                break;
            }
            a = next;
        }
        Host.settle();
        assertEquals(MAIN, a.getClass().getName());
        return a;
    }
}
