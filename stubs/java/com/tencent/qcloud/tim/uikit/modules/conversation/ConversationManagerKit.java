package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for ConversationManagerKit of TUIKit (the app's modified copy of the Tencent IM UI kit source
 * module), not served here: loads the logged-in user's conversations from the IM stand-in (TIMManager), pinned
 * ones first, and keeps which conversations are pinned, in memory.
 */
public class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final Set<String> topIds = new HashSet<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Answers onSuccess(List&lt;TIMConversation&gt;) on the main thread, or onError when nobody is logged in. */
    public void loadConversation(final IUIKitCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TIMManager.getInstance().getLoginUser() == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError("ConversationManagerKit", 6014, "未登录");
                }
            });
            return;
        }
        final List<TIMConversation> list = new ArrayList<>();
        List<TIMConversation> others = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (isTopConversation(conversation.getPeer())) {
                list.add(conversation);
            } else {
                others.add(conversation);
            }
        }
        list.addAll(others);
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(list);
            }
        });
    }

    public synchronized boolean isTopConversation(String id) {
        return topIds.contains(id);
    }

    public synchronized void setConversationTop(String id, boolean isTop) {
        if (isTop) {
            topIds.add(id);
        } else {
            topIds.remove(id);
        }
    }
}
