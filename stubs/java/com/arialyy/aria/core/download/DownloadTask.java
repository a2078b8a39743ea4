/** Stand-in for Aria 3.x (com.arialyy.aria:aria-core), not served here: the state of one download. */
package com.arialyy.aria.core.download;

import java.util.Locale;

public class DownloadTask {

    private final String filePath;
    volatile int percent;
    volatile long speed;

    DownloadTask(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getPercent() {
        return percent;
    }

    /** Bytes per second. */
    public long getSpeed() {
        return speed;
    }

    /** The speed with a unit, e.g. "12.50kb/s". */
    public String getConvertSpeed() {
        long s = speed;
        if (s < 1024) {
            return s + "b/s";
        }
        if (s < 1024 * 1024) {
            return String.format(Locale.US, "%.2fkb/s", s / 1024.0);
        }
        return String.format(Locale.US, "%.2fmb/s", s / (1024.0 * 1024.0));
    }
}
