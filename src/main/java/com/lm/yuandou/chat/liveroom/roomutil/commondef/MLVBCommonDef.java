package com.lm.yuandou.chat.liveroom.roomutil.commondef;

/**
 * Constants of the live room.
 */
public class MLVBCommonDef {

    /** How MLVBLiveRoom.setCustomInfo changes a room's custom value. */
    public enum CustomFieldOp {
        INC
    }
}
