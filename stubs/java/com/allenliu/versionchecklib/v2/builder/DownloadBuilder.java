/**
 * Stand-in for versionchecklib (com.allenliu.versionchecklib:library), not served here: shows the version dialog;
 * its commit view downloads the apk through OkHttp 3 into the app's cache dir, with the downloading dialog and
 * the APKDownloadListener told of the progress. Nothing is installed.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final UIData versionBundle;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private APKDownloadListener apkDownloadListener;
    private boolean forceRedownload;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        this.apkDownloadListener = listener;
        return this;
    }

    /** False lets an apk already downloaded answer at once. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** Shows the version dialog; without one, the download starts at once. */
    public void executeMission(final Context context) {
        // With no custom dialog the download starts at once. The library would show its own
        // built-in version dialog first.
        if (customVersionDialogListener == null) {
            download(context);
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, versionBundle);
        View commit = findLibraryView(context, dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context);
            });
        }
        View cancel = findLibraryView(context, dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    private static View findLibraryView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void download(Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Dialog downloading = customDownloadingDialogListener == null
                ? null : customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, versionBundle);
        if (downloading != null) {
            downloading.show();
            customDownloadingDialogListener.updateUI(downloading, 0, versionBundle);
        }
        // The stub writes the apk to this fixed file in the app's cache and reuses it when
        // forceRedownload is false. There is no download notification and no choice of download
        // path, unlike the library.
        final File dir = new File(context.getCacheDir(), "versionchecklib");
        final File apk = new File(dir, context.getPackageName() + ".apk");
        if (!forceRedownload && apk.isFile()) {
            finish(downloading, apk);
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(versionBundle.getDownloadUrl()).build();
        } catch (RuntimeException e) {
            finish(downloading, null);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> finish(downloading, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(dir, apk.getName() + ".part");
                boolean ok = false;
                try {
                    ResponseBody body = response.body();
                    // A failed HTTP status, a missing body or a directory that cannot be made all
                    // end in onDownloadFail. The partial file is dropped in the finally block.
                    if (!response.isSuccessful() || body == null || (!dir.isDirectory() && !dir.mkdirs())) {
                        throw new IOException("cannot download: HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int shown = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress > shown) {
                                shown = progress;
                                main.post(() -> progress(downloading, progress));
                            }
                        }
                    }
                    // When the server gives no length, total is -1, so the only progress ever sent
                    // is this closing 100.
                    if (shown < 100) {
                        main.post(() -> progress(downloading, 100));
                    }
                    ok = (!apk.exists() || apk.delete()) && part.renameTo(apk);
                } catch (IOException e) {
                    ok = false;
                } finally {
                    response.close();
                    part.delete();
                }
                final boolean success = ok;
                main.post(() -> finish(downloading, success ? apk : null));
            }
        });
    }

    private void progress(Dialog downloading, int progress) {
        if (downloading != null) {
            customDownloadingDialogListener.updateUI(downloading, progress, versionBundle);
        }
        if (apkDownloadListener != null) {
            apkDownloadListener.onDownloading(progress);
        }
    }

    /** Main thread: the apk, or null when the download failed. */
    private void finish(Dialog downloading, File apk) {
        if (downloading != null) {
            downloading.dismiss();
        }
        if (apkDownloadListener == null) {
            return;
        }
        if (apk != null) {
            apkDownloadListener.onDownloadSuccess(apk);
        } else {
            apkDownloadListener.onDownloadFail();
        }
    }
}
