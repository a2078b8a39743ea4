package com.lm.yuandou.utils;

import android.content.Context;
import android.widget.Toast;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.net.URLConnection;

/**
 * Multipart parts for the upload calls (Retrofit @PartMap on OkHttp 2) and a short toast.
 */
public class ToolsUtils {

    /** A file part; its type is guessed from the file name. */
    public static RequestBody getBody(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
    }

    /** A text part. */
    public static RequestBody getBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
