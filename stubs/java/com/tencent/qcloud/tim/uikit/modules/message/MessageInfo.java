package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

/**
 * Stand-in for MessageInfo of TUIKit (the app's modified copy of the Tencent IM UI kit source module), not
 * served here: a chat message as the kit shows it, wrapping the IM message it sends.
 */
public class MessageInfo {

    private TIMMessage timMessage;
    private int imgWidth;
    private int imgHeight;
    private Object extra;
    private int msgType;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
