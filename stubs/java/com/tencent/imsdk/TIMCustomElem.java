package com.tencent.imsdk;

/**
 * Stand-in for TIMCustomElem of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * an app-defined part of a message (bytes and a description).
 */
public class TIMCustomElem extends TIMElem {

    private byte[] data = new byte[0];
    private String desc = "";

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
