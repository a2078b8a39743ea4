package com.lm.yuandou.growth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lm.yuandou.Host;
import com.lm.yuandou.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on a screen in these tests: tap, type, pick a photo in the gallery. */
public final class Ui {
    private Ui() {
    }

    /** Taps the view and lets the app work. */
    public static void tap(View v) {
        v.performClick();
        Host.settle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps {@code id} in the dialog on top (AnyLayer's layer, a version dialog). */
    public static void tapInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(id));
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
