package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TIMMessage of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * a message of elements; sender, time and conversation are set by the in-process IM service when it is sent.
 */
public class TIMMessage {

    private final List<TIMElem> elements;
    private String sender;
    private long timestamp;
    private TIMConversation conversation;

    public TIMMessage() {
        elements = new ArrayList<>();
    }

    private TIMMessage(TIMMessage sent, TIMConversation conversation) {
        this.elements = sent.elements;
        this.sender = sent.sender;
        this.timestamp = sent.timestamp;
        this.conversation = conversation;
    }

    /** Returns 0 when the element is added, 1 when there is none to add. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    /** The identifier of the sender, or null before the message is sent. */
    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Whether the logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    void markSent(String sender, long timestamp, TIMConversation conversation) {
        this.sender = sender;
        this.timestamp = timestamp;
        this.conversation = conversation;
    }

    /** The same message as kept in the receiver's conversation. */
    TIMMessage copyIn(TIMConversation conversation) {
        return new TIMMessage(this, conversation);
    }
}
