package com.tencent.imsdk;

/**
 * Stand-in for TIMElem of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * one part of a message.
 */
public class TIMElem {

    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
