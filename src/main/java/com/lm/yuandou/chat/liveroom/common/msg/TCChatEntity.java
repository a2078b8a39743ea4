package com.lm.yuandou.chat.liveroom.common.msg;

/**
 * One line of the room's message list: who sent it, what it says, and its type (0 a chat message, 1 a notice,
 * 2 a leave notice).
 */
public class TCChatEntity {

    private String senderName;
    private String content;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
