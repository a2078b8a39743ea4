/*
 * Declares the events a live room sends to its screen and the one-shot callbacks for each room
 * call. The room keeps a single listener set by setListener and calls it on the main thread, while
 * each call's callback gets either success or an error code with its text. In MLVBLiveRoom,
 * incoming room messages become onRecvRoomTextMsg, onRecvRoomCustomMsg or onRoomDestroy, and a
 * room message that cannot be parsed becomes onDebugLog.
 */
package com.lm.yuandou.chat.liveroom;

import android.os.Bundle;

import com.lm.yuandou.chat.liveroom.roomutil.commondef.AnchorInfo;
import com.lm.yuandou.chat.liveroom.roomutil.commondef.AudienceInfo;

/**
 * What a live room tells its screen (MLVBLiveRoom.setListener), and the answers of the room's calls.
 */
public interface IMLVBLiveRoomListener {

    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    /**
     * MLVBLiveRoom calls this for the anchor's end-of-room message, including when this user sent
     * it, and passes its own current room id.
     */
    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    void onRoomPacket();

    void onRoomPk();

    /**
     * userID is the sender's memberId as read from the message JSON; a field missing from the JSON
     * arrives as "".
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * cmd is the sender's own command name inside the custom message, not the outer message type.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    /**
     * MLVBLiveRoom reports -1 for an empty room id, -2 when the stream does not start, or the IM
     * error code when the group cannot be joined.
     */
    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * In MLVBLiveRoom, onError comes when no room has been entered and onTimeOut comes 10 seconds
     * after the request.
     */
    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * onBegin comes on the player's begin event; every other player event goes to onEvent, and
     * onError comes when playback cannot start.
     */
    interface PlayCallback {
        void onBegin();

        void onError(int errCode, String errInfo);

        void onEvent(int event, Bundle param);
    }

    /**
     * onError carries either the IM send error or -1 when no room has been entered.
     */
    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
