/**
 * Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector), not served here: starts a pick and turns
 * the system picker's answer into files.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    // The last pick started (the system picker's result Intent carries none of this). It is kept, not
    // cleared, because callers may read the same result twice.
    private static Context appContext;
    private static Uri pendingCameraOutput;
    private static int pendingMax = Integer.MAX_VALUE;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Images, or videos for PictureMimeType.ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false).mimeType(mimeType);
    }

    /**
     * mimeType is ignored, so the camera always takes a photo. The library records a video for
     * ofVideo.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }

    static void startPick(Context context, Uri cameraOutput, int max) {
        appContext = context;
        pendingCameraOutput = cameraOutput;
        pendingMax = max;
    }

    /** The picked files, as paths: a file: Uri gives its path, other content is copied into the cache dir. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The result is built from the system picker's Uris plus the static state of the last
        // pick. The library instead reads a selection list carried in the Intent. Content Uris
        // read before any pick was started fail and are skipped.
        List<Uri> uris = new ArrayList<>();
        Bitmap thumbnail = null;
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && pendingCameraOutput != null) {
            // The camera wrote the photo where it was told and usually answers no data.
            uris.add(pendingCameraOutput);
        }
        Bundle extras = data == null ? null : data.getExtras();
        if (uris.isEmpty() && extras != null && extras.get("data") instanceof Bitmap) {
            // A camera given no place to write answers a thumbnail.
            thumbnail = (Bitmap) extras.get("data");
        }
        List<LocalMedia> result = new ArrayList<>();
        if (thumbnail != null) {
            try {
                File file = newCacheFile("jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            } catch (IOException e) {
                Log.w("PictureSelector", "cannot keep the photo", e);
            }
        }
        for (Uri uri : uris) {
            // A saved thumbnail counts toward the cap. With max 1, a thumbnail result leaves no
            // room for any Uri.
            if (result.size() >= pendingMax) {
                break;
            }
            try {
                result.add(new LocalMedia(toPath(uri)));
            } catch (IOException e) {
                Log.w("PictureSelector", "cannot read " + uri, e);
            }
        }
        return result;
    }

    private static String toPath(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (appContext == null) {
            throw new IOException("no pick was started");
        }
        ContentResolver resolver = appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = newCacheFile(extension == null ? "jpg" : extension);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    private static File newCacheFile(String extension) throws IOException {
        if (appContext == null) {
            throw new IOException("no pick was started");
        }
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("pick_", "." + extension, dir);
    }
}
