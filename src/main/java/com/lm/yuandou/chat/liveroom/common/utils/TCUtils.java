package com.lm.yuandou.chat.liveroom.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the live room screens.
 */
public class TCUtils {

    /** The text cut to limit characters, with "..." when it was longer. */
    public static String getLimitString(String source, int limit) {
        if (source == null) {
            return "";
        }
        return source.length() > limit ? source.substring(0, limit) + "..." : source;
    }

    /** Loads the picture at url into view; defResId shows while loading and when there is none. */
    public static void showPicWithUrl(Context context, ImageView view, String url, int defResId) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defResId);
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defResId).error(defResId))
                .into(view);
    }

    /** The room's cover as background. There is no blur library here, so it is shown as it is. */
    public static void blurBgPic(Context context, ImageView view, String url, int defResId) {
        showPicWithUrl(context, view, url, defResId);
    }

    /**
     * Whether camera and microphone may be used; if not, asks for them (request code 100, answered in the
     * activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean checkRecordPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        return false;
    }

    /** The account logged in elsewhere: says so, and the screen closes. */
    public static void showKickOut(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("您的帐号已在其他地方登录")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }
}
