/**
 * Stand-in for SoulPermission (com.qw:soulpermission), not served here: checks permissions and, when some are
 * missing, asks Android for them from the top activity through a headless fragment.
 */
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Throws unless init(Application) was called before a check, whereas SoulPermission initialises
 * itself at app start through a content provider.
 */
public class SoulPermission {

    private static final SoulPermission INSTANCE = new SoulPermission();
    private static final String FRAGMENT_TAG = "soul_permission_request";
    private static final int REQUEST_CODE = 0x5051;

    private Application application;
    private Activity topActivity;

    private SoulPermission() {
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /** Keeps the application and follows the top activity, from which the requests are made. */
    public static void init(Application application) {
        if (INSTANCE.application == application) {
            return;
        }
        INSTANCE.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                INSTANCE.topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                INSTANCE.topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (INSTANCE.topActivity == activity) {
                    INSTANCE.topActivity = null;
                }
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        Context context = topActivity != null ? topActivity : application;
        if (context == null) {
            throw new IllegalStateException("SoulPermission.init(Application) was not called");
        }
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            int[] results = new int[names.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            listener.onAllPermissionOk(toPermissions(names, results));
            return;
        }
        Activity activity = topActivity;
        if (activity == null || activity.isFinishing()) {
            // Nothing on screen to ask from: report what is missing as refused.
            int[] results = new int[missing.size()];
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            listener.onPermissionDenied(toPermissions(missing.toArray(new String[0]), results));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = names;
        fragment.listener = listener;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    static Permission[] toPermissions(String[] names, int[] results) {
        Permission[] out = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            out[i] = new Permission(names[i], results[i]);
        }
        return out;
    }

    /** Asks Android once it is attached, reports the answer, then removes itself. */
    public static class RequestFragment extends Fragment {

        String[] permissions;
        CheckRequestPermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system without its request: nothing to report to.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            CheckRequestPermissionsListener target = listener;
            listener = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            List<Permission> refused = new ArrayList<>();
            Permission[] all = toPermissions(names, grantResults);
            for (Permission permission : all) {
                if (!permission.isGranted()) {
                    refused.add(permission);
                }
            }
            // An empty answer means the request was interrupted: nothing was granted.
            if (names.length == 0) {
                int[] results = new int[permissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                target.onPermissionDenied(toPermissions(permissions, results));
            } else if (refused.isEmpty()) {
                target.onAllPermissionOk(all);
            } else {
                target.onPermissionDenied(refused.toArray(new Permission[0]));
            }
        }
    }
}
