package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for TIMMessageListener of the Tencent IM SDK (com.tencent.imsdk:imsdk, old TIM API), not served here:
 * told of every message sent through the in-process IM service. Returning true stops the later listeners.
 */
public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
