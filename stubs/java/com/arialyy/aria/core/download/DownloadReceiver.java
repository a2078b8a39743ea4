/**
 * Stand-in for Aria 3.x (com.arialyy.aria:aria-core), not served here: registers an object for the download
 * events through its generated `<class>$$DownloadListenerProxy`; an activity is dropped again when it is destroyed.
 */
package com.arialyy.aria.core.download;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.arialyy.aria.core.scheduler.NormalTaskListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class DownloadReceiver {

    // Touched on the main thread only.
    private static final Map<Object, NormalTaskListener<DownloadTask>> LISTENERS = new IdentityHashMap<>();

    private final Object target;

    public DownloadReceiver(Object target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        if (LISTENERS.containsKey(target)) {
            return;
        }
        String proxyName = target.getClass().getName() + "$$DownloadListenerProxy";
        NormalTaskListener<DownloadTask> proxy;
        try {
            proxy = (NormalTaskListener<DownloadTask>) Class.forName(proxyName).newInstance();
        } catch (ReflectiveOperationException e) {
            Log.w("Aria", "no " + proxyName + ": nothing to tell", e);
            return;
        }
        proxy.setListener(target);
        LISTENERS.put(target, proxy);
        // Only an activity is dropped again, when it is destroyed; any other object stays
        // registered for good, since this stub has no unRegister(), which Aria offers.
        if (target instanceof Activity) {
            final Activity activity = (Activity) target;
            activity.getApplication().registerActivityLifecycleCallbacks(new DropOnDestroy(activity));
        }
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    static List<NormalTaskListener<DownloadTask>> listeners() {
        return new ArrayList<>(LISTENERS.values());
    }

    private static final class DropOnDestroy implements Application.ActivityLifecycleCallbacks {

        private final Activity activity;

        DropOnDestroy(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                LISTENERS.remove(activity);
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
