/**
 * Stand-in for Aria 3.x (com.arialyy.aria:aria-core), not served here: one download, through OkHttp 3 on a
 * background thread; running (about once a second), complete and fail reach the registered listeners on the
 * main thread. The file appears at its path only once complete.
 */
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.arialyy.aria.core.scheduler.NormalTaskListener;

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

public class DownloadTarget {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final long RUNNING_INTERVAL_MS = 1000;

    private final String url;
    private String filePath;

    DownloadTarget(String url) {
        this.url = url;
    }

    public DownloadTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        final DownloadTask task = new DownloadTask(filePath);
        Request request;
        try {
            if (filePath == null) {
                throw new IllegalArgumentException("no file path");
            }
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            main.post(() -> fail(task, e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> fail(task, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(filePath);
                // Each start() fetches the whole file again into path + ".part" and deletes that
                // file on failure, whereas Aria keeps its tasks and resumes an interrupted
                // download.
                File part = new File(filePath + ".part");
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    long lastTime = SystemClock.elapsedRealtime();
                    long lastDone = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            long now = SystemClock.elapsedRealtime();
                            if (now - lastTime >= RUNNING_INTERVAL_MS) {
                                task.speed = (done - lastDone) * 1000 / (now - lastTime);
                                task.percent = total > 0 ? (int) (done * 100 / total) : 0;
                                lastTime = now;
                                lastDone = done;
                                main.post(() -> running(task));
                            }
                        }
                    }
                    if ((file.exists() && !file.delete()) || !part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    task.percent = 100;
                    main.post(() -> complete(task));
                } catch (IOException e) {
                    part.delete();
                    main.post(() -> fail(task, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void running(DownloadTask task) {
        for (NormalTaskListener<DownloadTask> listener : DownloadReceiver.listeners()) {
            listener.onTaskRunning(task);
        }
    }

    private static void complete(DownloadTask task) {
        for (NormalTaskListener<DownloadTask> listener : DownloadReceiver.listeners()) {
            listener.onTaskComplete(task);
        }
    }

    private static void fail(DownloadTask task, Exception e) {
        for (NormalTaskListener<DownloadTask> listener : DownloadReceiver.listeners()) {
            listener.onTaskFail(task, e);
        }
    }
}
