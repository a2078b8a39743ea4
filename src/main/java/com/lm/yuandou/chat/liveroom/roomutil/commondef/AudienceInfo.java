package com.lm.yuandou.chat.liveroom.roomutil.commondef;

/**
 * A viewer of the room.
 */
public class AudienceInfo {

    public String userID;

    public AudienceInfo(String userID) {
        this.userID = userID;
    }
}
