package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * A Serializable login payload in which every field is a String, including ones named like flags
 * or counts.
 */
public class LoginBean implements Serializable {

    public String spreadId1;
    public String memberId;
    public String image_head;
    public String status;
    public String nickName;
    public String area;
    public String tel;
    /**
     * is_login, status and type are Strings, so comparisons against them must be textual.
     */
    public String is_login;
    public String type;
    public String growth;
    public String birthday;
    public String reason;
    public String wallet;
    public String erweima;
    public String experience;
    public String experience_type;
    public String sign;
    /**
     * sex is a String here, while MyBean.sex is an int.
     */
    public String sex;

}
