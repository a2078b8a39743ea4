package com.lm.yuandou.shop;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lm.yuandou.Host;
import com.lm.yuandou.MainActivity;
import com.lm.yuandou.R;

/** What the shop tests share: the main screen hosting a page. */
final class Shop {
    private Shop() {
    }

    /** The page shown in MainActivity's content, in place of the current tab (as a tab or pager page shows it). */
    static Activity host(Fragment page, Bundle args) {
        MainActivity main = Host.launch(Host.intent(MainActivity.class));
        page.setArguments(args);
        FragmentTransaction ft = main.getSupportFragmentManager().beginTransaction();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) ft.hide(f);
        ft.add(R.id.fl_content, page).commitNow();
        Host.settle();
        return main;
    }
}
