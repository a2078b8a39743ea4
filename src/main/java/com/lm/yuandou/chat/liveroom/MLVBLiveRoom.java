/*
 * Keeps the state of the one room this app is in and turns the screen's calls into IM group
 * operations and LiteAV player and pusher calls. A non-null mRoomId means the user is in a room:
 * enterRoom sets it only after the group join and the stream start succeed, and leave clears it
 * together with every player, the pusher and the message listener. The single instance holds one
 * main player, one lazily made pusher shared by preview, anchor push and link mic, and one player
 * per linked member. Names and avatars from setSelfProfile and the id from UserModel go into every
 * message sent.
 */
package com.lm.yuandou.chat.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lm.yuandou.base.BaseApp;
import com.lm.yuandou.bean.RoomInfoBean;
import com.lm.yuandou.chat.liveroom.roomutil.commondef.AnchorInfo;
import com.lm.yuandou.chat.liveroom.roomutil.commondef.MLVBCommonDef;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live room of a viewer: the room's IM group (id = roomId) carries its text and custom messages, the room's
 * stream (RoomInfoBean.playUrl) plays through a LiteAV player into the screen's video view, and a viewer linked
 * to the mic pushes through a LiteAV pusher.
 * <p>
 * A room message is a custom IM element holding JSON: {"cmd":"CustomTextMsg","data":{userId, nickName, headPic,
 * message}} for text, {"cmd":"CustomCmdMsg","data":{userId, userName, userAvatar, cmd, msg}} for commands. userId
 * is the sender's memberId (the id the room's server calls use). Messages of the entered room from other members
 * reach the listener (onRecvRoomTextMsg / onRecvRoomCustomMsg); the IM service does not hand a sender its own
 * messages back. The anchor's end of the room ({"cmd":"notifyRoomDestroy"}) reaches everyone in the room, sender or
 * not, as onRoomDestroy. Callbacks come on the main thread.
 */
public class MLVBLiveRoom implements TIMMessageListener {

    /**
     * The outer "cmd" values; send writes them and dispatch compares against them, so both sides
     * must use the same strings.
     */
    private static final String CMD_TEXT = "CustomTextMsg";
    private static final String CMD_CUSTOM = "CustomCmdMsg";
    private static final String CMD_ROOM_DESTROY = "notifyRoomDestroy";
    /**
     * 10000 ms, the time requestJoinAnchor waits before reporting onTimeOut.
     */
    private static final long JOIN_ANCHOR_TIMEOUT_MS = 10000;

    /**
     * Created on first use and kept for the life of the process.
     */
    private static MLVBLiveRoom sInstance;

    /** The room's custom values (setCustomInfo), by room and key. */
    private static final Map<String, Integer> sCustomInfo = new HashMap<>();

    private final Context mContext;
    /**
     * Bound to the main looper, so the timeout runs on the main thread like the other callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IMLVBLiveRoomListener mListener;
    /**
     * Start as "" so the JSON sent never holds null for the name or avatar.
     */
    private String mSelfName = "";
    private String mSelfAvatar = "";
    private String mRoomId;
    private String mPlayUrl;
    private TXLivePlayer mPlayer;
    private TXLivePusher mPusher;
    /**
     * Keyed by AnchorInfo.userID, so stopRemoteView finds a member's player by that id.
     */
    private final Map<String, TXLivePlayer> mRemotePlayers = new HashMap<>();
    private Bitmap mCameraMuteImage;
    /**
     * The pending timeout of the latest link request, or null; kept so it can be cancelled.
     */
    private Runnable mJoinAnchorTimeout;

    private MLVBLiveRoom(Context context) {
        mContext = context;
    }

    /**
     * synchronized so two threads can't create two instances; only the first caller's context is
     * used, and it is reduced to the application context so no activity is held.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom(context.getApplicationContext());
        }
        return sInstance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    /** The name and avatar sent with this user's room messages. */
    public void setSelfProfile(String userName, String userAvatar) {
        mSelfName = userName == null ? "" : userName;
        mSelfAvatar = userAvatar == null ? "" : userAvatar;
    }

    /**
     * Joins the room's group, then plays the room's stream into view. Fails when the group can't be joined
     * (IM not logged in) or the room has no stream to play.
     */
    public void enterRoom(final String roomID, final RoomInfoBean roomInfo, final TXCloudVideoView view,
                          final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Entering while already in a room first leaves the old group and stops its players.
        if (mRoomId != null) {
            quitGroup(mRoomId);
            leave();
        }
        // Checked after the old room is left, so an empty id still ends the previous room.
        if (TextUtils.isEmpty(roomID)) {
            callback.onError(-1, "房间号为空");
            return;
        }
        TIMGroupManager.getInstance().applyJoinGroup(roomID, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                // Set only after the join succeeds, so a message sent in between fails with -1.
                mRoomId = roomID;
                TIMManager.getInstance().addMessageListener(MLVBLiveRoom.this);
                // A null roomInfo leaves the url null; playType then picks FLV and startPlay
                // decides the failure.
                mPlayUrl = roomInfo == null ? null : roomInfo.playUrl;
                mPlayer = new TXLivePlayer(mContext);
                mPlayer.setPlayerView(view);
                // A non-zero return from startPlay means playback did not start; the group is quit
                // and the state is reset, so a failed entry leaves no room behind.
                if (mPlayer.startPlay(mPlayUrl, playType(mPlayUrl)) != 0) {
                    quitGroup(roomID);
                    leave();
                    callback.onError(-2, "直播流不存在");
                    return;
                }
                callback.onSuccess();
            }
        });
    }

    /** Stops the stream and the link mic and leaves the room's group. */
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // Captured first because leave sets mRoomId to null.
        String roomId = mRoomId;
        // Runs even when no room was entered, so any pusher and preview still stop before the -1
        // error.
        leave();
        if (roomId == null) {
            callback.onError(-1, "未进入房间");
            return;
        }
        TIMGroupManager.getInstance().quitGroup(roomId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // These keys are the ones dispatch reads on the receiving side; renaming one here leaves
        // the receivers with "".
        JSONObject data = new JSONObject();
        try {
            data.put("userId", selfId());
            data.put("nickName", mSelfName);
            data.put("headPic", mSelfAvatar);
            data.put("message", message);
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, and here every key
            // is a constant and every value a String, so this wrap is not expected to run.
            throw new IllegalStateException(e);
        }
        // Sent to the current room; with no room, send reports -1 through the callback.
        send(mRoomId, CMD_TEXT, data, new Result() {
            @Override
            public void done(int code, String info) {
                // The callback is optional; a null one drops the result.
                if (callback == null) {
                    return;
                }
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, info);
                }
            }
        });
    }

    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("userId", selfId());
            data.put("userName", mSelfName);
            data.put("userAvatar", mSelfAvatar);
            data.put("cmd", cmd);
            data.put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        send(mRoomId, CMD_CUSTOM, data, new Result() {
            @Override
            public void done(int code, String info) {
                if (callback == null) {
                    return;
                }
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, info);
                }
            }
        });
    }

    /** Changes one of the room's custom values (e.g. the heart count); INC adds value. */
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value,
                              IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        if (mRoomId == null) {
            if (callback != null) {
                callback.onError(-1, "未进入房间");
            }
            return;
        }
        // Example: room "100" and key "heart" give the entry "100/heart".
        String field = mRoomId + "/" + key;
        synchronized (sCustomInfo) {
            Integer old = sCustomInfo.get(field);
            // Only the int part of a Number counts, and any other value adds 0; two calls with 1
            // in room "100" leave "100/heart" at 2.
            int add = value instanceof Number ? ((Number) value).intValue() : 0;
            sCustomInfo.put(field, (old == null ? 0 : old) + add);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Asks the anchor to link mic. Nothing on the anchor's side answers such a request in this build, so it
     * times out after 10 s.
     */
    public void requestJoinAnchor(String reason, final IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        if (mRoomId == null) {
            callback.onError(-1, "未进入房间");
            return;
        }
        // Cancels any earlier request's timeout, so only the latest callback gets onTimeOut.
        cancelJoinAnchorTimeout();
        mJoinAnchorTimeout = new Runnable() {
            @Override
            public void run() {
                // Cleared before the callback runs, so a later cancel does not try to remove a
                // task that has already run.
                mJoinAnchorTimeout = null;
                callback.onTimeOut();
            }
        };
        mHandler.postDelayed(mJoinAnchorTimeout, JOIN_ANCHOR_TIMEOUT_MS);
    }

    /** Starts pushing this viewer's camera into the room. */
    public void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        if (mRoomId == null) {
            callback.onError(-1, "未进入房间");
            return;
        }
        // Pushes to the play url plus "_" and this member's id; a non-zero return from startPusher
        // is reported as -2.
        if (pusher().startPusher(streamUrl(selfId())) != 0) {
            callback.onError(-2, "推流失败");
            return;
        }
        callback.onSuccess();
    }

    public void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        // Only the push stops; the camera preview keeps running until stopLocalPreview or leave.
        if (mPusher != null) {
            mPusher.stopPusher();
        }
        callback.onSuccess();
    }

    /** The anchor's camera goes to the room's push address (StartBean.pushUrl). */
    public void startPush(String pushUrl) {
        // Does not need an entered room, so the anchor can push without calling enterRoom.
        pusher().startPusher(pushUrl);
    }

    /** The anchor ends the room: the push stops and the room's group is told. */
    public void destroyRoom(String roomId) {
        if (mPusher != null) {
            mPusher.stopPusher();
        }
        // Sent to the given id rather than mRoomId, so an anchor that never entered the room as a
        // viewer can still tell the group; the result is ignored.
        send(roomId, CMD_ROOM_DESTROY, new JSONObject(), new Result() {
            @Override
            public void done(int code, String info) {
            }
        });
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        // Uses the same pusher as the push, so preview and push share one camera.
        pusher().startCameraPreview(view);
    }

    public void stopLocalPreview() {
        if (mPusher != null) {
            mPusher.stopCameraPreview(true);
        }
    }

    /** Plays a linked member's stream into view. */
    public void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view, final IMLVBLiveRoomListener.PlayCallback callback) {
        TXLivePlayer player = new TXLivePlayer(mContext);
        player.setPlayerView(view);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    callback.onBegin();
                } else {
                    callback.onEvent(event, param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // The linked member's stream address comes from accelerateURL; playType chooses RTMP or
        // FLV from its prefix.
        String url = anchorInfo.accelerateURL;
        if (player.startPlay(url, playType(url)) != 0) {
            callback.onError(-2, "直播流不存在");
            return;
        }
        // Stored only when playback started, so a failed start leaves nothing for stopRemoteView
        // to stop.
        mRemotePlayers.put(anchorInfo.userID, player);
    }

    public void stopRemoteView(AnchorInfo anchorInfo) {
        TXLivePlayer player = mRemotePlayers.remove(anchorInfo.userID);
        if (player != null) {
            // true also clears the last frame from the view.
            player.stopPlay(true);
        }
    }

    public void switchCamera() {
        pusher().switchCamera();
    }

    /** The picture pushed while the camera is paused. */
    public void setCameraMuteImage(Bitmap bitmap) {
        mCameraMuteImage = bitmap;
    }

    public void setBeautyStyle(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        pusher().setBeautyFilter(style, beautyLevel, whiteningLevel, ruddyLevel);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            // Skips a message when no room is entered, no listener is set, or it does not come
            // from this room's group conversation.
            if (mRoomId == null || mListener == null || conversation == null
                    || conversation.getType() != TIMConversationType.Group || !mRoomId.equals(conversation.getPeer())) {
                continue;
            }
            // Every custom element is dispatched on its own; text and other elements in room
            // messages are ignored.
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMCustomElem) {
                    // Decoded as UTF-8, the same charset send encodes with.
                    dispatch(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8), msg.isSelf());
                }
            }
        }
        // false leaves the messages for the other listeners, such as an open ChatActivity.
        return false;
    }

    private void dispatch(String json, boolean self) {
        try {
            JSONObject body = new JSONObject(json);
            // getJSONObject throws when "data" is missing, so such a message goes to onDebugLog
            // even if its cmd is the destroy command; send always adds "data", at least {}.
            JSONObject data = body.getJSONObject("data");
            // Handled whether or not this user sent it, so the anchor's own screen also gets
            // onRoomDestroy.
            if (CMD_ROOM_DESTROY.equals(body.optString("cmd"))) {
                mListener.onRoomDestroy(mRoomId);
            } else if (!self && CMD_TEXT.equals(body.optString("cmd"))) {
                mListener.onRecvRoomTextMsg(mRoomId, data.optString("userId"), data.optString("nickName"),
                        data.optString("headPic"), data.optString("message"));
            } else if (!self && CMD_CUSTOM.equals(body.optString("cmd"))) {
                mListener.onRecvRoomCustomMsg(mRoomId, data.optString("userId"), data.optString("userName"),
                        data.optString("userAvatar"), data.optString("cmd"), data.optString("msg"));
            }
        } catch (JSONException e) {
            mListener.onDebugLog("无法解析的房间消息: " + json);
        }
    }

    private interface Result {
        void done(int code, String info);
    }

    /**
     * Wraps cmd and data as {"cmd", "data"} in one custom element and sends it to the room's group
     * conversation; every outgoing room message goes through here.
     */
    private void send(String roomId, String cmd, JSONObject data, final Result result) {
        // With no room, the result is -1 without any IM call.
        if (roomId == null) {
            result.done(-1, "未进入房间");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("cmd", cmd);
            body.put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(body.toString().getBytes(StandardCharsets.UTF_8));
        elem.setDesc("");
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId)
                .sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        result.done(code, desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        // 0 is the success code that the send callbacks test for.
                        result.done(0, null);
                    }
                });
    }

    /**
     * Resets local state only; quitting the IM group is left to the caller (enterRoom and exitRoom
     * do it before or after this).
     */
    private void leave() {
        // Cancelled first so a pending link timeout cannot fire after the room is gone.
        cancelJoinAnchorTimeout();
        TIMManager.getInstance().removeMessageListener(this);
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
            mPlayer = null;
        }
        // Stops every linked member's player, then empties the map so stopRemoteView later finds
        // nothing.
        for (TXLivePlayer player : mRemotePlayers.values()) {
            player.stopPlay(true);
        }
        mRemotePlayers.clear();
        if (mPusher != null) {
            mPusher.stopPusher();
            // The pusher object is kept and reused in the next room; only its push and preview
            // stop.
            mPusher.stopCameraPreview(true);
        }
        mRoomId = null;
        mPlayUrl = null;
    }

    /**
     * Runs in the background; neither result is acted on.
     */
    private static void quitGroup(String roomId) {
        TIMGroupManager.getInstance().quitGroup(roomId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private void cancelJoinAnchorTimeout() {
        if (mJoinAnchorTimeout != null) {
            mHandler.removeCallbacks(mJoinAnchorTimeout);
            mJoinAnchorTimeout = null;
        }
    }

    /**
     * Made on first use; every pusher call goes through here, so preview, link mic and anchor push
     * share the same instance.
     */
    private TXLivePusher pusher() {
        if (mPusher == null) {
            mPusher = new TXLivePusher(mContext);
        }
        return mPusher;
    }

    private String selfId() {
        // The memberId from UserModel, which is "" when nobody is logged in.
        return BaseApp.getModel().getIds();
    }

    /** Where a linked viewer's stream goes: beside the room's own stream. */
    private String streamUrl(String userId) {
        // Example: play url "x/live/100" and member "88" give "x/live/100_88".
        return mPlayUrl + "_" + userId;
    }

    private static int playType(String url) {
        if (url != null && url.startsWith("rtmp://")) {
            return TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
        return TXLivePlayer.PLAY_TYPE_LIVE_FLV;
    }
}
