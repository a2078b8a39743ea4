package com.lm.yuandou.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;
import com.lm.yuandou.base.BaseApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the shop tests share: a restored session, the main screen hosting a page, finding and tapping what shows. */
final class Shop {
    private Shop() {
    }

    /** A session restored as the login saved it. */
    static void login(String memberId, String tel, String name) {
        BaseApp.getModel().setLogin(true);
        BaseApp.getModel().setIds(memberId);
        BaseApp.getModel().setUserPhone(tel);
        BaseApp.getModel().setUsername(name);
    }

    /** The page shown in MainActivity's content, in place of the current tab (as a tab or pager page shows it). */
    static Activity host(Fragment page, Bundle args) {
        MainActivity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        page.setArguments(args);
        FragmentTransaction ft = main.getSupportFragmentManager().beginTransaction();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) ft.hide(f);
        ft.add(R.id.fl_content, page).commitNow();
        Host.settle();
        return main;
    }

    static Activity launch(Class<? extends Activity> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        Activity a = Host.launch(intent);
        Host.settle();
        return a;
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity a, String text) {
        assertTrue("not shown: " + text + "\n" + Host.screenText(a), Host.await(() -> Host.screenText(a).contains(text)));
    }

    /** Taps the shown TextView whose text contains {@code text} (or the row holding it), then settles. */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("nothing to tap: " + text + "\n" + Host.screenText(a), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Host.settle();
    }

    /** Taps the view {@code id} in the row (or block) that shows {@code text}. */
    static void tapIn(Activity a, String text, int id) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no row with: " + text + "\n" + Host.screenText(a), v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
        Host.settle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        Host.settle();
    }

    /** Taps a view of the latest dialog (AnyLayer's confirm dialog). */
    static void tapDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(id).performClick();
        Host.settle();
    }

    static Activity follow() {
        Activity a = Host.follow();
        assertNotNull("nothing was started", a);
        Host.settle();
        return a;
    }

    static Map<String, Object> row(String table, String key, Object value) {
        return Backend.store().find(table, key, value);
    }

    static List<Map<String, Object>> rows(String table, String key, Object value) {
        return new ArrayList<>(Backend.store().where(table, key, value));
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
