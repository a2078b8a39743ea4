package com.lm.yuandou.growth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lm.yuandou.Host;
import com.lm.yuandou.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What a user does and sees in these tests (member 1001): open, tap, type, pick a photo, read a list row. */
public final class Ui {
    private Ui() {
    }

    public static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Starts the screen as the program does and lets it load. */
    public static Activity launch(Intent intent) {
        Activity a = Host.launch(intent);
        Host.settle();
        return a;
    }

    /** Taps the view and lets the app work. */
    public static void tap(View v) {
        v.performClick();
        Host.settle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps and answers the toast shown. */
    public static String toastOf(Activity a, int id) {
        tap(a, id);
        return Host.latestToast();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps {@code id} in the dialog on top (an AnyLayer layer, the version dialog). */
    public static void tapInDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The shown list row (RecyclerView or ListView item) with a text equal to {@code text}, or null. */
    public static View row(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (!text.contentEquals(((TextView) v).getText())) continue;
            for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
                ViewParent p = c.getParent();
                if (p instanceof android.support.v7.widget.RecyclerView || p instanceof AbsListView) return c;
            }
        }
        return null;
    }

    public static Map<String, Object> user() {
        return Backend.store().find("users", "memberId", "1001");
    }

    /**
     * Taps the photo view {@code id}, chooses the gallery in the photo layer, and answers the gallery's request
     * with a new image file, as the system picker would.
     */
    public static void pickPhoto(Activity a, int id, String name) throws IOException {
        tap(a, id);
        tapInDialog(R.id.tv_choose);
        ShadowActivity s = shadowOf(a);
        ShadowActivity.IntentForResult asked = s.getNextStartedActivityForResult();
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("photo " + name).getBytes());
        }
        s.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Host.settle();
    }
}
