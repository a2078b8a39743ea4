package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for TIMManager of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here: the
 * real one is a native client of Tencent's IM cloud. This one is the IM service itself, kept in memory in this
 * process: accounts known by identifier (with their profiles), one logged-in user, C2C and group conversations
 * with their messages, group members, and the message listeners. Callbacks are delivered on the main thread;
 * what needs a login answers onError(6014, "未登录") before it.
 */
public class TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final String DESC_NOT_LOGGED_IN = "未登录";

    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMUserProfile> accounts = new LinkedHashMap<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the account in; a later login replaces the user. The signature must not be empty; an account is made
     * at its first login, as the IM cloud does for a valid signature.
     */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        synchronized (this) {
            if (TextUtils.isEmpty(userSig)) {
                fail(callback, 70003, "userSig 无效");
                return;
            }
            if (TextUtils.isEmpty(identifier)) {
                fail(callback, 70107, "帐号不存在");
                return;
            }
            if (!accounts.containsKey(identifier)) {
                accounts.put(identifier, new TIMUserProfile(identifier));
            }
            loginUser = identifier;
        }
        succeed(callback);
    }

    /** The logged-in user's identifier, or null when nobody is logged in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * The logged-in user's C2C conversation with peer, or the group's conversation; made when there is none yet.
     * Before login a C2C conversation is given but not kept, and sending in it answers 6014.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        if (type == TIMConversationType.Group) {
            return conversationOf(null, type, peer);
        }
        if (loginUser == null) {
            return new TIMConversation(type, peer, null);
        }
        return conversationOf(loginUser, type, peer);
    }

    /** The logged-in user's conversations and those of the groups the user is in. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (loginUser == null) {
            return list;
        }
        for (TIMConversation conversation : conversations.values()) {
            if (conversation.owner != null ? conversation.owner.equals(loginUser)
                    : isMember(conversation.getPeer(), loginUser)) {
                list.add(conversation);
            }
        }
        return list;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    void send(TIMConversation conversation, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final List<TIMMessageListener> targets;
        synchronized (this) {
            if (loginUser == null || (conversation.owner != null && !conversation.owner.equals(loginUser))) {
                fail(callback, ERR_NOT_LOGGED_IN, DESC_NOT_LOGGED_IN);
                return;
            }
            msg.markSent(loginUser, System.currentTimeMillis() / 1000, conversation);
            conversation.messages.add(msg);
            if (conversation.getType() == TIMConversationType.C2C && !loginUser.equals(conversation.getPeer())) {
                TIMConversation other = conversationOf(conversation.getPeer(), TIMConversationType.C2C, loginUser);
                other.messages.add(msg.copyIn(other));
            }
            targets = new ArrayList<>(listeners);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
                List<TIMMessage> msgs = Collections.singletonList(msg);
                for (TIMMessageListener listener : targets) {
                    if (listener.onNewMessages(msgs)) {
                        break;
                    }
                }
            }
        });
    }

    synchronized TIMUserProfile profileOf(String identifier) {
        return identifier == null ? null : accounts.get(identifier);
    }

    /** Adds the logged-in user to the group; a group not seen before is the room's group made by the server. */
    synchronized boolean joinGroup(String groupId) {
        if (loginUser == null) {
            return false;
        }
        Set<String> members = groupMembers.get(groupId);
        if (members == null) {
            members = new HashSet<>();
            groupMembers.put(groupId, members);
        }
        members.add(loginUser);
        return true;
    }

    synchronized boolean quitGroup(String groupId) {
        if (loginUser == null) {
            return false;
        }
        Set<String> members = groupMembers.get(groupId);
        if (members != null) {
            members.remove(loginUser);
        }
        return true;
    }

    private boolean isMember(String groupId, String identifier) {
        Set<String> members = groupMembers.get(groupId);
        return members != null && members.contains(identifier);
    }

    private TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        String key = (owner == null ? "" : owner) + "/" + type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer, owner);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(final TIMCallBack callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    static <T> void succeed(final TIMValueCallBack<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    static void fail(final TIMCallBack callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }

    static void fail(final TIMValueCallBack<?> callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
