package com.lm.yuandou.anchor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lm.yuandou.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the anchor screens: taps, typing, answering the system picker. */
final class Anchor {
    private Anchor() {
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps {@code id} of the shown pop (AnyLayer's dialog). */
    static void clickInPop(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Host.settle();
    }

    /** Clicks and expects this toast. */
    static void clickExpecting(Activity a, int id, String toast) {
        click(a, id);
        assertEquals(toast, Host.latestToast());
    }

    /** A file the user has on the phone. */
    static File file(String name, String content) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes("UTF-8"));
        }
        return f;
    }

    /** The system picker (gallery or camera) that {@code a} opened answers with {@code f}. */
    static void pickAnswer(Activity a, File f) {
        ShadowActivity s = shadowOf(a);
        ShadowActivity.IntentForResult r = s.getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(r.intent.getAction()));
        s.receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Host.settle();
    }

    /** Waits until {@code count} files are stored by the backend and no loading dialog shows. */
    static void awaitUploads(int count) {
        assertTrue("upload", Host.await(() -> Backend.store().files().size() >= count && !loading()));
    }

    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) return true;
        }
        return false;
    }

    static boolean shows(Activity a, String text) {
        return Host.screenText(a).contains(text);
    }
}
