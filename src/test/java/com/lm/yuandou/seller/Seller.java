package com.lm.yuandou.seller;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.lm.yuandou.Host;
import com.lm.yuandou.activity.MyShopActivity;

import java.util.ArrayList;
import java.util.List;

/** What a seller (user 1002, store 3001) does on the screens: open the shop, go back, turn wheels, read a tab. */
public final class Seller {
    private Seller() {
    }

    /** A restored session of user 1002, then "my shop" opened as MyFragment opens it (storeId != 0). */
    public static Activity openShop() {
        Host.login("1002", "13800000002", "主播小豆");
        return Host.launchAndSettle(Host.intent(MyShopActivity.class));
    }

    /** The screen closes (finished or back) and the one below comes back. */
    static void back(Activity a) {
        Host.returnResult(a);
        Host.settle();
    }

    /** The wheels of the dialog, left to right. */
    static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        wheels(Host.dialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The page of the pager screen that is of this class. */
    public static View tab(Activity a, Class<? extends Fragment> c) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + c.getSimpleName());
    }
}
