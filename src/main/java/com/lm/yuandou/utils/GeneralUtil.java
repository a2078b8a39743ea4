package com.lm.yuandou.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Map;

/**
 * Shared helpers: request parameters, image addresses, number formats and the app version.
 */
public class GeneralUtil {

    /** Host that serves the images the backend names by a relative path. */
    private static final String IMAGE_HOST = "http://img.example/";

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * The request parameters as the single "parameter" value: the plain JSON of the map.
     */
    public static String encryptParams(Map<String, ?> params) {
        return gson.toJson(params);
    }

    /**
     * A full URL or a local file path is returned as given; a relative path from the backend
     * gets the image host in front. null or "" comes back as "".
     */
    public static String getImagePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("/")
                || path.startsWith("file:") || path.startsWith("content:")) {
            return path;
        }
        return IMAGE_HOST + path;
    }

    /**
     * Counts from 10000 on are shown in units of 万 with one decimal: 12000 → "1.2w", 10000 → "1w".
     */
    public static String getNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        BigDecimal w = new BigDecimal(num).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
        return w.stripTrailingZeros().toPlainString() + "w";
    }

    /**
     * The bitmap written to the app's cache as a PNG: the file's path (the callers upload that file), null when
     * it cannot be written.
     */
    public static String bitmapToString(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rounds to two decimals (half up), e.g. 49.8000001 → 49.8.
     */
    public static double doubleFormat(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** versionName of the installed app, "" when unknown. */
    public static String getLocalVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** versionCode of the installed app, 0 when unknown. */
    public static int getLocalVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
