package com.lm.yuandou.bean;

/**
 * EventBus message after a follow change in a member list: tag ("gz"), the member, the row and
 * the newsChange type that was sent.
 */
public class RefreshEvent {

    private final String tag;
    private final String memberId;
    private final int position;
    private final int type;

    public RefreshEvent(String tag, String memberId, int position, int type) {
        this.tag = tag;
        this.memberId = memberId;
        this.position = position;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
