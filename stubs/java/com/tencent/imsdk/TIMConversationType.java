package com.tencent.imsdk;

/**
 * Stand-in for TIMConversationType of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here.
 */
public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
