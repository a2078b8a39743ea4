/*
 * Wraps a single String packetId inside a BaseBean response.
 */
package com.lm.yuandou.bean;

public class RedBean extends BaseBean {
    public RedData data;

    public class RedData extends BaseBean {
        public String packetId;
    }
}
