package com.tencent.imsdk;

/**
 * Stand-in for TIMGroupManager of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * joins and leaves the groups of the in-process IM service (TIMManager). A live room's group is made by the
 * server with the room, so a group not seen before is made on the first join.
 */
public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        if (TIMManager.getInstance().joinGroup(groupId)) {
            TIMManager.succeed(callback);
        } else {
            TIMManager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
        }
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        if (TIMManager.getInstance().quitGroup(groupId)) {
            TIMManager.succeed(callback);
        } else {
            TIMManager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
        }
    }
}
