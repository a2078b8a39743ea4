/** Stand-in for Aria 3.x (com.arialyy.aria:aria-core), not served here: the entry point. */
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {

    /** obj: the activity (or other object) whose annotated methods hear the download events. */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
