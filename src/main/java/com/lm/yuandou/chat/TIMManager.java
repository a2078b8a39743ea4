/*
 * Changes the logged-in IM user's profile one field at a time. Each public call builds a one-entry
 * map and passes it to modifySelfProfile, and the result is only written to the log, so callers
 * learn nothing of a failure. The class shares its simple name with the IM SDK's TIMManager; a
 * file in this package that imports the SDK class, as ChatActivity does, gets the SDK class,
 * because a single-type import shadows a class of the same package.
 */
package com.lm.yuandou.chat;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

import java.util.HashMap;

/**
 * Changes the logged-in IM user's profile (head picture, nickname).
 */
public class TIMManager {

    private static final String TAG = "TIMManager";

    public static void changeAvatar(String url) {
        modify(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, url);
    }

    public static void changeName(String name) {
        modify(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, name);
    }

    /**
     * key is final so the callbacks can name the field in the log.
     */
    private static void modify(final String key, String value) {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put(key, value);
        // Asynchronous; the method returns before the profile is changed.
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "modifySelfProfile " + key + " failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "modifySelfProfile " + key + " succ");
            }
        });
    }
}
