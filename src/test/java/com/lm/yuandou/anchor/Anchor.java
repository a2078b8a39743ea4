package com.lm.yuandou.anchor;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.lm.yuandou.Host;

import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertTrue;

/** What the anchor screens wait for: the uploads. */
final class Anchor {
    private Anchor() {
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
}
