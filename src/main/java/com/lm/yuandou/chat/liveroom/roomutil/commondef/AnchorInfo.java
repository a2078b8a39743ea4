package com.lm.yuandou.chat.liveroom.roomutil.commondef;

/**
 * A member of the room who pushes a stream (the anchor, or a viewer linked to the mic): who it is and the
 * address of its stream.
 */
public class AnchorInfo {

    public String userID;
    public String accelerateURL;

    public AnchorInfo(String userID, String accelerateURL) {
        this.userID = userID;
        this.accelerateURL = accelerateURL;
    }
}
