package com.lm.yuandou.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into ImageViews with Glide. The int argument is the kind of picture the callers
 * name: 2 is a head picture, 1, 3 and 4 are content pictures; it picks the placeholder shown
 * while loading and when the load fails.
 */
public class GlideLoad {

    private static final int TYPE_HEAD = 2;

    private static GlideLoad instance;

    public static synchronized GlideLoad getInstance() {
        if (instance == null) {
            instance = new GlideLoad();
        }
        return instance;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int type) {
        Drawable placeholder = placeholder(type);
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * There is no blur library here, so the cover is loaded as it is.
     */
    public void glideLoadBlur(Context context, String url, ImageView imageView, int type) {
        glideLoad(context, url, imageView, type);
    }

    private Drawable placeholder(int type) {
        return new ColorDrawable(type == TYPE_HEAD ? Color.parseColor("#DDDDDD") : Color.parseColor("#EEEEEE"));
    }
}
