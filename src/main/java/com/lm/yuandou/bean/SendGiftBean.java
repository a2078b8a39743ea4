package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A gift shown in the live room's gift banner. Gifts of the same user and gift id combine: the
 * banner adds theSendGiftSize (1 per send) to theGiftCount. theGiftStay is how long (ms) the
 * banner stays.
 */
public class SendGiftBean implements Serializable, Cloneable {

    private int theUserId;
    private int theGiftId;
    private String userName;
    private String giftName;
    private String giftImg;
    private long theGiftStay;
    private int theGiftCount;
    private int theSendGiftSize = 1;

    public SendGiftBean(int userId, int giftId, String userName, String giftName, String giftImg, long stay) {
        this.theUserId = userId;
        this.theGiftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.theGiftStay = stay;
    }

    public int getTheUserId() {
        return theUserId;
    }

    public int getTheGiftId() {
        return theGiftId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public long getTheGiftStay() {
        return theGiftStay;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
