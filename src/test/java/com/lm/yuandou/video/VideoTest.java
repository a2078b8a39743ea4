package com.lm.yuandou.video;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.base.BaseApp;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the short-video tests share: a restored session, opening screens, finding and tapping views. */
abstract class VideoTest extends AppTest {

    /** A logged-in user, as a restored session has it. */
    static void session(String memberId) {
        BaseApp.getModel().setIds(memberId);
    }

    static Intent screen(Class<? extends Activity> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity a, String text) {
        assertTrue("not shown: " + text + "\n" + Host.screenText(a), Host.await(() -> Host.screenText(a).contains(text)));
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        Host.settle();
    }

    /** Taps the list row that shows this text. */
    static void tapRow(Activity a, String text) {
        View v = text(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    /** The shown TextView with exactly this text. */
    static TextView text(Activity a, String text) {
        TextView t = find(a.getWindow().getDecorView(), text);
        assertNotNull("no view " + text, t);
        return t;
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static Map<String, Object> row(String table, String key, Object value) {
        return Backend.store().find(table, key, value);
    }

    static boolean has(String table, String k1, String v1, String k2, String v2) {
        for (Map<String, Object> r : Backend.store().where(table, k1, v1)) {
            if (v2.equals(String.valueOf(r.get(k2)))) return true;
        }
        return false;
    }
}
