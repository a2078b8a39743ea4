package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for TIMFriendshipManager of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served
 * here: reads and changes the profiles that the in-process IM service (TIMManager) keeps.
 */
public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** The profiles of the known accounts among identifiers; unknown ones are left out. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                TIMValueCallBack<List<TIMUserProfile>> callback) {
        TIMManager im = TIMManager.getInstance();
        if (im.getLoginUser() == null) {
            TIMManager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
            return;
        }
        List<TIMUserProfile> result = new ArrayList<>();
        for (String identifier : identifiers) {
            TIMUserProfile profile = im.profileOf(identifier);
            if (profile != null) {
                result.add(profile);
            }
        }
        TIMManager.succeed(callback, result);
    }

    /** Changes the logged-in user's nickname and face url (TIMUserProfile.TIM_PROFILE_TYPE_KEY_* keys). */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callback) {
        TIMManager im = TIMManager.getInstance();
        synchronized (im) {
            TIMUserProfile self = im.profileOf(im.getLoginUser());
            if (self == null) {
                TIMManager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
                return;
            }
            for (Map.Entry<String, Object> entry : profile.entrySet()) {
                String value = entry.getValue() == null ? "" : entry.getValue().toString();
                if (TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK.equals(entry.getKey())) {
                    self.setNickName(value);
                } else if (TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL.equals(entry.getKey())) {
                    self.setFaceUrl(value);
                }
            }
        }
        TIMManager.succeed(callback);
    }
}
