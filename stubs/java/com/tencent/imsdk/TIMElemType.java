package com.tencent.imsdk;

/**
 * Stand-in for TIMElemType of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * only the kinds of element this stand-in has.
 */
public enum TIMElemType {
    Invalid,
    Text,
    Custom
}
