/*
 * Holds a live room's details as flat fields, the same set as RoomInfoBaseBean.RoomInfo plus an
 * attached ProductInfoBean. It declares its own Members, Pk, Packet1 and Packet2 inner classes
 * with the same fields as RoomInfo's.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class RoomInfoBean implements Serializable{
    public String member_num; //观看人数
    public String image_head; //头像
    public String playUrl; //直播地址
    public String roomId; //房间Id
    public String image_path; //直播间背景图
    public String style_name; //直播间风格
    public String music_name; //直播间音乐
    public String city;   //城市

    public int storeId;     //店铺Id
    public String styleId;  //直播间风格Id
    /**
     * status and is_focus are int flags; this class does not fix which values mean live or
     * followed.
     */
    public int status;  //是否开始直播
    public int is_focus; //是否关注此主播

    public String memberId;  //主播用户Id
    public String name;    //主播名称
    public String nickName; //主播名称
    public String ranknumber;  //直播间排名热度

    public String room_wallet;  //房间内送礼物总和
    public String start_time; //PK结束时间
    public String stop_time; //直播间结束时间

    /**
     * The one field with no counterpart in RoomInfoBaseBean.RoomInfo; it holds a whole
     * ProductInfoBean with specs and images.
     */
    public ProductInfoBean mProductInfoBean;

    public List<Members> members;
    public class Members implements Serializable{
        public String memberId;
        public String image_head;
    }

    public Pk pk;
    /**
     * These inner types match RoomInfo's field for field but are separate classes, so data moves
     * between the two beans only by copying fields.
     */
    public class Pk implements Serializable{
        public String roomId1;  //房间号1
        public String roomId2; //房间号2
        public String wallet1; //金额1和金额2加被
        public String wallet2;
        public String image_head;  //头像
        public String nickName; //主播名称
        public long stop_time; //pk结束时间
    }

    public Packet1 packet1;
    public class Packet1 implements Serializable{
        public String packetId; //红包id
        public String num;     //几份
        public String amount; //总金额
    }

    public Packet2 packet2;
    public class Packet2 implements Serializable{   //秒抢红包
        public String packetId;
        public String num;
        public String amount;
        public long start_time; //开始时间
    }
}
