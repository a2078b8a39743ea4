package com.tencent.qcloud.tim.uikit.modules.contact;

/**
 * Stand-in for ContactItemBean of TUIKit (the app's modified copy of the Tencent IM UI kit source module), not
 * served here: one contact row (id, nickname, head picture url).
 */
public class ContactItemBean {

    private String id;
    private String nickname;
    private String image_head;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage_head() {
        return image_head;
    }

    public void setImage_head(String image_head) {
        this.image_head = image_head;
    }
}
