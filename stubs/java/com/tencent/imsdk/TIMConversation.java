package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TIMConversation of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * a conversation of the in-process IM service with its messages, oldest first. A C2C conversation belongs to
 * one user (owner) and is keyed by the peer's identifier; a Group conversation is the group's, shared by its
 * members.
 */
public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    final String owner;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer, String owner) {
        this.type = type;
        this.peer = peer;
        this.owner = owner;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The peer's identifier (C2C) or the group id (Group). */
    public String getPeer() {
        return peer;
    }

    /**
     * Keeps the message in this conversation and, for C2C, in the peer's conversation with the sender; then
     * answers the callback and tells the message listeners.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback);
    }

    /**
     * Up to count messages sent before last (or the newest ones when last is null), newest first.
     */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callback) {
        TIMManager im = TIMManager.getInstance();
        List<TIMMessage> result = new ArrayList<>();
        synchronized (im) {
            if (im.getLoginUser() == null) {
                TIMManager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
                return;
            }
            int end = last == null ? -1 : messages.indexOf(last);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        TIMManager.succeed(callback, result);
    }
}
