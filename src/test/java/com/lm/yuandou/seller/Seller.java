package com.lm.yuandou.seller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lm.yuandou.Host;
import com.lm.yuandou.activity.MyShopActivity;
import com.lm.yuandou.base.BaseApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What a seller (user 1002, store 3001) does on the screens: open the shop, tap, type, pick, read. */
final class Seller {
    private Seller() {
    }

    /** A restored session of user 1002, then "my shop" opened as MyFragment opens it (storeId != 0). */
    static Activity openShop() {
        login("1002", "13800000002", "主播小豆");
        Activity shop = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MyShopActivity.class));
        Host.settle();
        return shop;
    }

    static void login(String id, String tel, String name) {
        BaseApp.getModel().setLogin(true);
        BaseApp.getModel().setIds(id);
        BaseApp.getModel().setUserPhone(tel);
        BaseApp.getModel().setUsername(name);
    }

    static void click(View v) {
        v.performClick();
        Host.settle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps the view and follows the screen it opens. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity a, int id) {
        click(a, id);
        T next = (T) Host.follow();
        Host.settle();
        return next;
    }

    /** The screen closes (finished or back) and the one below comes back. */
    static void back(Activity a) {
        Host.returnResult(a);
        Host.settle();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    /** Taps the dialog's view that shows exactly this text. */
    static void clickInDialog(String text) {
        for (View v : views(dialog().getWindow().getDecorView())) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** The wheels of the dialog, left to right. */
    static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        for (View v : views(dialog().getWindow().getDecorView())) {
            if (v instanceof NumberPicker) out.add((NumberPicker) v);
        }
        return out;
    }

    /** The texts shown under v, one a line. */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        for (View t : views(v)) {
            if (t instanceof TextView && t.isShown() && ((TextView) t).getText().length() > 0) {
                sb.append(((TextView) t).getText()).append('\n');
            }
        }
        return sb.toString();
    }

    /** The page of the pager screen that is of this class. */
    static View tab(Activity a, Class<? extends Fragment> c) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + c.getSimpleName());
    }

    /** The list row under root that shows this text, or null. */
    static View row(View root, String text) {
        for (View v : views(root)) {
            if (v instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) v;
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    static void clickInRow(View root, String text, int id) {
        click(row(root, text).findViewById(id));
    }

    /** The user picks a picture in the system gallery that the screen opened. */
    static void pickPicture(Activity a) throws IOException {
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity s = shadowOf(a);
        ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
        s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Host.settle();
    }

    private static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
