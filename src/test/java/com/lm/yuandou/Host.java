package com.lm.yuandou;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android would do around the app in a test: starts activities (as the system does for startActivity),
 * hands results back, runs the main thread while the app's network threads work, and shows what is on screen.
 */
public final class Host {
    /** An activity started here, with the intent and request code it was started with (-1: no result wanted). */
    private static final class Entry {
        final ActivityController<? extends Activity> ctl;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> ctl, Intent intent, int requestCode) {
            this.ctl = ctl;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private static final List<Entry> stack = new ArrayList<>();
    private static Application stackApp;

    private Host() {
    }

    /** Builds the intent's activity, runs it to resumed and visible, and puts it on top. */
    public static <T extends Activity> T launch(Intent intent) {
        return launch(intent, -1);
    }

    /**
     * Starts what the top activity (or the application) last asked to start, as Android would: pauses the top,
     * launches the new one, then stops the old one (and destroys it when it finished). Null when nothing was asked.
     */
    public static Activity follow() {
        Entry from = topEntry();
        Intent intent;
        int requestCode = -1;
        if (from != null) {
            ShadowActivity s = shadowOf(from.ctl.get());
            ShadowActivity.IntentForResult r = s.getNextStartedActivityForResult();
            intent = s.getNextStartedActivity();
            if (r != null) requestCode = r.requestCode;
        } else {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) return null;
        if (from != null) from.ctl.pause();
        Activity next = launch(intent, requestCode);
        if (from != null) {
            from.ctl.stop();
            if (from.ctl.get().isFinishing()) {
                from.ctl.destroy();
                stack().remove(from);
            }
        }
        return next;
    }

    /**
     * {@code from} (finished, or leaving by back) goes away; the activity below it gets its result (when it
     * asked for one: setResult's code and data) and comes back to the front.
     */
    public static void returnResult(Activity from) {
        Entry e = entry(from);
        int at = stack().indexOf(e);
        Entry caller = at > 0 ? stack().get(at - 1) : null;
        e.ctl.pause();
        if (caller != null) {
            if (e.requestCode >= 0) {
                ShadowActivity s = shadowOf(from);
                shadowOf(caller.ctl.get()).receiveResult(e.intent, s.getResultCode(), s.getResultIntent());
            }
            caller.ctl.restart().resume();
        }
        e.ctl.stop().destroy();
        stack().remove(e);
    }

    /** The activity on top, or null. */
    public static Activity top() {
        return topEntry() == null ? null : topEntry().ctl.get();
    }

    /**
     * Runs the main looper (letting its clock pass) while the app's background work (Rx and OkHttp threads) goes
     * on, until all has been quiet for about 300 ms, at most 10 s.
     */
    public static void settle() {
        await(() -> false, 300);
    }

    /** Settles until {@code cond} holds; false if it did not within 10 s. */
    public static boolean await(BooleanSupplier cond) {
        return await(cond, Long.MAX_VALUE);
    }

    private static boolean await(BooleanSupplier cond, long quietMs) {
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) return true;
            long now = System.currentTimeMillis();
            if (busy() || !shadowOf(Looper.getMainLooper()).isIdle()) quietSince = now;
            else if (now - quietSince >= quietMs) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return cond.getAsBoolean();
    }

    /** The text of the latest toast, or null. */
    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every shown TextView's text in the window, in layout order, one a line. */
    public static String screenText(Activity a) {
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** Draws the window into target/screens/&lt;name&gt;.png and returns that file. */
    public static File savePng(Activity a, String name) throws IOException {
        View v = a.getWindow().getDecorView();
        DisplayMetrics dm = a.getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = dm.heightPixels;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        File f = new File("target/screens", name + ".png").getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Intent intent, int requestCode) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null) throw new IllegalStateException("no activity for " + intent);
            c = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<T> cls;
        try {
            cls = (Class<T>) Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no class for " + intent, e);
        }
        ActivityController<T> ctl = Robolectric.buildActivity(cls, intent);
        stack().add(new Entry(ctl, intent, requestCode));
        return ctl.setup().get();
    }

    /** Busy: an Rx or OkHttp worker thread is running (not parked or waiting). */
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if ((n.startsWith("Rx") || n.startsWith("OkHttp ")) && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    /** The activities of this test (a new test has a new application: the old ones are dropped). */
    private static List<Entry> stack() {
        if (stackApp != RuntimeEnvironment.getApplication()) {
            stack.clear();
            stackApp = RuntimeEnvironment.getApplication();
        }
        return stack;
    }

    private static Entry topEntry() {
        List<Entry> s = stack();
        return s.isEmpty() ? null : s.get(s.size() - 1);
    }

    private static Entry entry(Activity a) {
        for (Entry e : stack()) {
            if (e.ctl.get() == a) return e;
        }
        throw new IllegalArgumentException("not started here: " + a);
    }
}
