package com.lm.yuandou;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lm.yuandou.base.BaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Android would do around the app in a test: starts activities (as the system does for startActivity),
 * hands results back, runs the main thread while the app's network threads work, and shows what is on screen;
 * and what a user does on it (tap, type, pick a file), shared by the area tests.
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
        return texts(a.getWindow().getDecorView());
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

    /** The intent of a screen of the app, with string extras given as key, value, key, value... */
    public static Intent intent(Class<? extends Activity> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    /** Launches the intent's activity and lets it load. */
    public static <T extends Activity> T launchAndSettle(Intent intent) {
        T a = launch(intent);
        settle();
        return a;
    }

    /** Follows to what was started (something must have been) and lets it load. */
    public static Activity followStarted() {
        Activity a = follow();
        assertNotNull("nothing was started", a);
        settle();
        return a;
    }

    /** Taps the view {@code id} and follows to the screen it starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity a, int id) {
        tap(a, id);
        return (T) followStarted();
    }

    /** A session restored as the login saved it. */
    public static void login(String memberId, String tel, String name) {
        BaseApp.getModel().setLogin(true);
        BaseApp.getModel().setIds(memberId);
        BaseApp.getModel().setUserPhone(tel);
        BaseApp.getModel().setUsername(name);
    }

    /** Taps the view and lets the app work. */
    public static void tap(View v) {
        assertNotNull("nothing to tap", v);
        v.performClick();
        settle();
    }

    /** Taps the view {@code id} and lets the app work. */
    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps the shown TextView whose text contains {@code text} (or the clickable view holding it). */
    public static void tap(Activity a, String text) {
        View v = shownTextContaining(a.getWindow().getDecorView(), text);
        assertNotNull("nothing to tap: " + text + "\n" + screenText(a), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the list row of the screen that shows {@code text}. */
    public static void tapRow(Activity a, String text) {
        View row = listRow(a.getWindow().getDecorView(), text);
        assertNotNull("no row with: " + text + "\n" + screenText(a), row);
        tap(row);
    }

    /** Taps the view {@code id} of the list row under {@code root} that shows {@code text}. */
    public static void tapInRow(View root, String text, int id) {
        View row = listRow(root, text);
        assertNotNull("no row with: " + text, row);
        tap(row.findViewById(id));
    }

    /** Types the text into the TextView (EditText) {@code id} and lets the app work. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        settle();
    }

    /** The text of the TextView {@code id} under {@code root}. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView {@code id} of the screen. */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The status text of a MyItemView row (title, status, arrow). */
    public static String itemStatus(Activity a, int id) {
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** Every shown TextView's text under {@code v}, in layout order, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb);
        return sb.toString();
    }

    /** Waits until the screen shows the text. */
    public static void shows(Activity a, String text) {
        assertTrue("not shown: " + text + "\n" + screenText(a), await(() -> screenText(a).contains(text)));
    }

    /** The first shown TextView under {@code v} whose text contains {@code text}, or null. */
    public static TextView shownTextContaining(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = shownTextContaining(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * The list row (RecyclerView or ListView item, the innermost of nested lists) under {@code root} whose shown
     * texts contain {@code text}, or null.
     */
    public static View listRow(View root, String text) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) root;
        boolean list = g instanceof android.support.v7.widget.RecyclerView || g instanceof AbsListView;
        for (int i = 0; i < g.getChildCount(); i++) {
            View inner = listRow(g.getChildAt(i), text);
            if (inner != null) return inner;
            if (list && texts(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
        }
        return null;
    }

    /** The dialog (popup) shown last. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d;
    }

    /** Taps the view {@code id} of the dialog shown last. */
    public static void tapInDialog(int id) {
        tap(dialog().findViewById(id));
    }

    /** Taps the view of the dialog shown last whose text contains {@code text}. */
    public static void tapInDialog(String text) {
        View v = shownTextContaining(dialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        tap(v);
    }

    /**
     * The system picker (gallery or camera) that {@code a} opened answers with a new file of that name and
     * content, as when the user picks it.
     */
    public static void answerPicker(Activity a, String fileName, byte[] content) throws IOException {
        answerPickerNow(a, fileName, content);
        settle();
    }

    /**
     * As answerPicker, but returns as soon as the app has the file, before it does more with it. Of pickers
     * that are open together, the one opened last answers first.
     */
    public static void answerPickerNow(Activity a, String fileName, byte[] content) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), fileName);
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        ShadowActivity s = shadowOf(a);
        ShadowActivity.IntentForResult r = s.getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(r.intent.getAction()));
        // by its request code, as pickers' intents are alike
        s.callOnActivityResult(r.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Taps the view {@code id} of list row {@code row} in the list {@code listId}, without waiting on the network. */
    public static void tapInRowNow(Activity a, int listId, int row, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((ViewGroup) a.findViewById(listId)).getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the photo view {@code id}, chooses the gallery in the photo layer, and picks a new file there. */
    public static void pickPhoto(Activity a, int id, String fileName) throws IOException {
        tap(a, id);
        tapInDialog(R.id.tv_choose);
        answerPicker(a, fileName, ("photo " + fileName).getBytes());
    }

    /** Taps the view {@code id} and answers the toast it shows. */
    public static String toastAfterTap(Activity a, int id) {
        tap(a, id);
        return latestToast();
    }

    /** A user's row on the backend. */
    public static Map<String, Object> storedUser(String memberId) {
        return Backend.store().find("users", "memberId", memberId);
    }

    /** Whether the backend has a row of the table with both values. */
    public static boolean hasStoredRow(String table, String k1, String v1, String k2, String v2) {
        for (Map<String, Object> r : Backend.store().where(table, k1, v1)) {
            if (v2.equals(String.valueOf(r.get(k2)))) return true;
        }
        return false;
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
