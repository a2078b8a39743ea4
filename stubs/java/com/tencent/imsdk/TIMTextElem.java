package com.tencent.imsdk;

/**
 * Stand-in for TIMTextElem of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * a text part of a message.
 */
public class TIMTextElem extends TIMElem {

    private String text = "";

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
