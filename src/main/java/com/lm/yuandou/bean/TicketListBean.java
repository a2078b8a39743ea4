/*
 * Holds a total count and a list of MissionItemEntity entries.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class TicketListBean implements Serializable{
    public int count;
    public List<MissionItemEntity> list;
}
