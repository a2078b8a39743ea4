package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A large Serializable profile payload of public fields mixing ints and Strings. Each field
 * defaults to 0 or null until it is assigned.
 */
public class MyBean implements Serializable {

    public String memberId;
    /**
     * type is an int while member_type is a String. They are separate fields with no link in this
     * class.
     */
    public int type;
    public String member_type;
    public String poundage;
    public String beans;
    public String wallet;
    public String status;
    public String nickName;
    public String image_head;
    /**
     * sex and age are ints and read 0 when unset.
     */
    public int sex;
    public String tel;
    public String area;
    public String sign;
    public String weixin;
    public String spreadId1;
    public String level;
    public String guildId;
    public String level_img;
    public String growth;
    public String today_beans;
    public String reason;
    public String add_growth;
    public String news_count;
    public String video_count;
    public int city_status;
    public String erweima;
    public String birthday;
    public int age;
    public String is_look;
    public String is_black;
    public String share_url;
    public String poster_url;
    public String tui_bgimg;
    /**
     * The int fields here (is_focus, is_kai, is_ok, fensi, fen_num) all default to 0, whereas
     * goods, focus and good_count are Strings.
     */
    public int is_focus;
    public int is_kai;
    public int is_ok;
    public String goods;
    public String focus;
    public int fensi;
    public String alipay;
    public int fen_num;
    public String openid_wx;
    public String expend_money;
    /**
     * storeId is an int here but a String in OMBean, so copying between them needs conversion.
     */
    public int storeId;
    public String roomId;
    public String trueName;
    public String good_count;
    public String back_image;

}
