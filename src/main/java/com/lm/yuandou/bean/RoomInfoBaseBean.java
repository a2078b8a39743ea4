/*
 * Holds a live room response: a BaseBean whose RoomInfo data carries viewer count, the anchor's
 * profile, the playback address, style, music, city, gift total and follow flag, plus PK and two
 * red packet sections. Members, Pk, Packet1 and Packet2 are inner classes of RoomInfo, distinct
 * from the same-named classes in RoomInfoBean.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class RoomInfoBaseBean extends BaseBean {
    public RoomInfo data;

    /**
     * Time fields mix types: RoomInfo's start_time and stop_time are Strings, while Pk.stop_time
     * and Packet2.start_time are longs.
     */
    public class RoomInfo extends BaseBean {
        public String member_num; //观看人数
        public String image_head; //头像
        public String nickName; //主播名称 
        public String roomId; //房间Id
        public String start_time; //PK结束时间
        public String stop_time; //直播间结束时间
        public String ranknumber;  //直播间排名热度
        public List<Members> members;
        public String playUrl; //直播地址

        public String image_path; //直播间背景图
        public String style_name; //直播间风格
        public String music_name; //直播间音乐
        public String city;   //城市
        public String memberId;  //主播用户Id
        public String name;    //主播名称
        public String room_wallet;  //房间内送礼物总和

        /**
         * storeId is an int here, unlike the String storeId in StoreInfoBean and ProListBean.Info.
         */
        public int storeId;     //店铺Id
        public String styleId;  //直播间风格Id
        public int status;  //是否开始直播
        public int is_focus; //是否关注此主播

        public Pk pk;
        public Packet1 packet1;
        public Packet2 packet2;
    
        /**
         * As non-static inner classes, Members, Pk, Packet1 and Packet2 each keep a reference to
         * an enclosing RoomInfo, so creating one with new needs a RoomInfo instance.
         */
        public class Members implements Serializable {
            public String memberId;
            public String image_head;
        }
    
        public class Pk implements Serializable {
            public String roomId1;  //房间号1
            public String roomId2; //房间号2
            public String wallet1; //金额1和金额2加被
            public String wallet2;
            public String image_head;  //头像
            public String nickName; //主播名称
            public long stop_time; //pk结束时间
        }
    
        public class Packet1 implements Serializable {
            public String packetId; //红包id
            public String num;     //几份
            public String amount; //总金额
        }
    
        public class Packet2 implements Serializable {   //秒抢红包
            public String packetId;
            public String num;
            public String amount;
            public long start_time; //开始时间
        }
    }
}
