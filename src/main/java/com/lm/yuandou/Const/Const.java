package com.lm.yuandou.Const;

import android.os.Environment;

/**
 * App-wide values shared between screens: the last location fix, the visible home/follow tab,
 * the energy reward settings and the local storage paths.
 */
public class Const {

    /** City of the last location fix; shown as the second home tab until the first fix. */
    public static String CITY = "同城";
    public static double LATITUDE;
    public static double LONGITUDE;

    /** Current tab of HomeFragment, -1 while it is hidden. */
    public static int CURRENT = 0;
    /** Current tab of GuanZhuFragment, -1 while it is hidden. */
    public static int GUANZHU = 0;

    /** Reward text and watch time (ms) from Video/look_video, set by WelcomeActivity. */
    public static String ENERGY_MESSAGE;
    public static long TimeMillis;

    /** Root folder of the app's files on external storage. */
    private static final String APP_DIR = Environment.getExternalStorageDirectory().getPath() + "/YuanDou";

    /** Where the short video editor writes the edited video. */
    public static final String EDITED_FILE_PATH = APP_DIR + "/edited.mp4";

    public static class QNYun {
        /** Downloaded music and other cached media. */
        public static final String DEFAULT_CACHE_DIR_PATH = APP_DIR + "/cache";
    }
}
