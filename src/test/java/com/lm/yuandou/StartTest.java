package com.lm.yuandou;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.lm.yuandou.Const.Const;
import com.lm.yuandou.fragment.SVideoFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A guest (nobody logged in) starts the app from the launcher; a location fix comes once the main screen shows. */
public class StartTest extends AppTest {
    /** The phone's geocoder: every place is in Shanghai. */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("上海市");
            return Collections.singletonList(a);
        }
    }

    /** The main screen, rebuilt as on a turn of the phone, shows one tab, not the restored tabs under new ones. */
    @Test
    public void rebuiltMainShowsOneTab() {
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        Host.tap(ctl.get(), R.id.tv_live);
        ctl.recreate();
        Host.settle();
        int shown = 0;
        for (Fragment f : ctl.get().getSupportFragmentManager().getFragments()) if (f.isVisible()) shown++;
        assertEquals(1, shown);
    }

    /** A location fix that comes once the main screen shows names the home feed's second tab, which lists the city's videos. */
    @Test
    @Config(shadows = ShanghaiGeocoder.class)
    public void locationFixNamesTheCityTab() {
        Activity main = StartApp.startToMain();
        assertTrue(Host.screenText(main).contains("推荐\n同城\n"));
        locate();
        assertTrue(Host.screenText(main).contains("推荐\n上海市\n"));
        // the 同城 list, loaded before the fix, loads the city's two videos when its tab shows
        Host.tap(main, "上海市");
        assertCityVideos(main);
    }

    /** A fix that comes while the 同城 tab shows reloads its list at once. */
    @Test
    @Config(shadows = ShanghaiGeocoder.class)
    public void locationFixWhileTheCityTabShowsReloadsIt() {
        Activity main = StartApp.startToMain();
        Host.tap(main, "同城");
        locate();
        assertCityVideos(main);
    }

    @After
    public void forgetTheFix() {
        Const.LATITUDE = 0;
        Const.LONGITUDE = 0;
        Const.CITY = "同城";
    }

    private static void locate() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2310);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        Host.settle();
    }

    private static void assertCityVideos(Activity main) {
        SVideoFragment city = null;
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof SVideoFragment) city = (SVideoFragment) f;
            }
        }
        RecyclerView list = city.getView().findViewById(R.id.recycle_view);
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(Host.texts(list).contains("今晚八点直播见"));
    }
}
